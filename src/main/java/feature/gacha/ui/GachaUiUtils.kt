/*
 * Groups gacha-feature Compose UI with small standalone helpers. GachaHomeScreen hosts a NavHost
 * and ties a subscription job to its time in composition. GachaEmptyState draws a rounded banner
 * for an empty gacha history. The remaining functions cover hex colors, lenient string formatting,
 * string interleaving, serializer nullability, character positioning and locale mapping. The
 * object keeps no state of its own.
 */
package feature.gacha.ui

import com.prinovio.loki.R
import ui.colors.ComposeMaterialColors as MaterialColors
import app.theme.AppTypography as Typography2
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.NavHost
import navigation2.ActivityResultHandler
import misatra.GachaNavigationHandler
import misatra.GachaSubscriptionJob
import n0.e
import app.signup.character.SignUpCharacter
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.data.core.common.CharacterLocaleEnums
import com.prinovio.loki.domain.core.model.CharacterLocale
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

public object GachaUiUtils {
  @Composable
  public fun GachaHomeScreen(navigationResultHandler: ActivityResultHandler) {
    // The controller is remembered, so recomposition reuses the same navigation stack.
    val navController = rememberNavController()
    // The LaunchedEffect below assigns this value, and the DisposableEffect reads it when it
    // leaves composition.
    var gachaSubscription: qe.b_2? = remember { null }

    // 이벤트 구독
    LaunchedEffect(Unit) { gachaSubscription = GachaSubscriptionJob(navController) }

    // 구독 정리
    DisposableEffect(Unit) {
      // When the screen leaves composition, the stored subscription is passed on. It can still be
      // null if the LaunchedEffect has not assigned it yet.
      onDispose { DisposableEffectFactory(gachaSubscription) }
    }

    // 네비게이션 설정
    NavHost(
      navController = navController,
      startDestination = "gacha_home_route",
      popExitTransition = { ExitTransition.None },
      builder = { GachaNavigationHandler(navigationResultHandler) },
    )
  }

  @Composable
  public fun GachaEmptyState(modifier: Modifier) {
    // The clip comes before the background, so the fill is rounded too. RoundedCornerShape(50)
    // means 50 percent corners, which give fully round ends at this 36 dp height.
    Box(
      modifier =
        modifier
          .clip(RoundedCornerShape(50))
          .height(36.dp)
          .fillMaxWidth()
          .background(color = Color.e),
    ) {
      Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it.
        Icon(
          painter = painterResource(id = R.drawable.ic_character),
          contentDescription = null,
          tint = MaterialColors.primary,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          text = stringResource(R.string.all_gacha_history_empty),
          color = MaterialColors.primary,
          style = Typography2.typography.labelMedium,
        )
      }
    }
  }

  fun intsEqual(lhs: Int, rhs: Int): Boolean = lhs == rhs

  /**
   * A serializer whose descriptor is already nullable is returned unchanged, and any other is
   * wrapped in nullable, so it is never wrapped twice.
   */
  fun <T : Any> KSerializer<T>.wrapIfNotNullable() =
    if (this.descriptor.isNullable)
      this else this.nullable


  public fun backgroundColorOf(character: SignUpTutorialsCharacter): Color =
    parseHexColor(character.backgroundColor)

  /**
   * One leading '#' is stripped and the rest is parsed as base 16, then truncated to Int and read
   * as ARGB. "#FF8800" gives 0x00FF8800, whose alpha byte is 0, so alpha is forced to 1. With
   * eight digits the given alpha is discarded. Text that is not hex throws NumberFormatException.
   */
  fun parseHexColor(hex: String): Color {
    val normalized = hex.removePrefix("#").toLong(16).toInt()
    return Color(normalized).copy(alpha = 1.0f)
  }


  // Replaces each "%s" in order; arguments left over are appended in square brackets.
  public fun formatMessage(template: String, vararg args: Any?): String {
    // The vararg array is overwritten in place with strings. A null becomes "null", and a toString
    // that throws is logged and replaced by a marker.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
      val arg = values[i]
      values[i] =
        if (arg == null) {
          "null"
        } else {
          try {
            arg.toString()
          } catch (e: Exception) {
            // The marker names the class and the identity hash code, which does not call the
            // failing toString again.
            val objectToString =
              arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
            Logger.getLogger("com.google.common.base.Strings")
              .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
            "<" + objectToString + " threw " + e.javaClass.name + ">"
          }
        }
    }
    // The initial capacity assumes about 16 characters per argument on top of the template.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    // Each pass fills the next "%s". formatMessage("a=%s b=%s", 1) gives "a=1 b=%s", and
    // formatMessage("x=%s", 1, 2) gives "x=1 [2]".
    while (argIndex < values.size) {
      val placeholderStart = template.indexOf("%s", templateStart)
      if (placeholderStart == -1) {
        break
      }
      builder.append(template, templateStart, placeholderStart)
      builder.append(values[argIndex])
      templateStart = placeholderStart + 2
      argIndex++
    }
    // The remaining template is copied as is, including any "%s" that no argument filled.
    builder.append(template, templateStart, template.length)
    if (argIndex < values.size) {
      builder.append(" [")
      builder.append(values[argIndex])
      for (i in argIndex + 1 until values.size) {
        builder.append(", ")
        builder.append(values[i])
      }
      builder.append(']')
    }
    return builder.toString()
  }



  // Alternates the characters of both strings; the first may be one character longer.
  public fun interleave(string: String, other: String): String {
      // diff must be 0 or 1. For example, interleave("abc", "de") gives "adbec", and
      // interleave("ab", "cde") throws.
      val diff = string.length - other.length
      if ((diff < 0) || (diff > 1)) {
          throw IllegalArgumentException("Invalid input received")
      }
      val sb = StringBuilder(string.length + other.length)
      for (i in string.indices) {
          sb.append(string[i])
          if (other.length > i) sb.append(other[i])
      }
      return sb.toString()
  }

  /**
   * A character with a Live2D path is placed by its position settings, or by
   * PositionSettings.default when it has none. Otherwise its id is looked up in
   * positionIndexByCharacterId, and an id that is not there gives NoPosition.
   */
  public fun resolveCharacterPosition(character: SignUpCharacter): position.CharacterPosition {
    val live2dPath = character.live2dPath
    return live2dPath?.let {
      position.PositionedCharacter(
        path = live2dPath,
        settings = character.live2dAsset.positionSettings ?: PositionSettings.default,
        emotions = character.emotions,
      )
    }
      ?: run {
        val index = position.positionIndexByCharacterId[character.character.id]
        index?.let { position.IdPosition(it) } ?: position.NoPosition
      }
  }

  /**
   * The when has no else branch, so it compiles only while these three constants cover the enum.
   * Any new constant must be mapped here.
   */
  fun CharacterLocaleEnums.toCharacterLocale(): CharacterLocale =
    when (this) {
      CharacterLocaleEnums.English -> CharacterLocale.English
      CharacterLocaleEnums.Japanese -> CharacterLocale.Japanese
      CharacterLocaleEnums.Korean -> CharacterLocale.Korean
    }

}
