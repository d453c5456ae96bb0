package app.alarm.tts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live2d2.toTransformation
import app.theme.AppFontFamilies as FontFamilies
import app.ui.gacha.StateHolderFactory
import coil.compose.AsyncImage
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.feature.core.preference.AlarmTime
import dalvovik.DalvoVikScreenState
import java.io.File
import java.util.Locale

// The three layers of the alarm ring screen (AlarmScreenContent).

/**
 * The bottom layer. While locked it shows the ringing alarm's time, when there is one; once
 * unlocked it shows the character's background at full size.
 */
@Composable
internal fun AlarmLockLayer(locked: Boolean, screenState: DalvoVikScreenState, alarmTime: State<AlarmTime?>) {
    if (locked) {
        val time = alarmTime.value
        if (time != null) {
            Box(modifier = Modifier.fillMaxWidth().padding(top = 96.dp), contentAlignment = Alignment.TopCenter) {
                Text(
                    text = String.format(Locale.ROOT, "%02d:%02d", time.hour, time.minute),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 64.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamilies.bodyFonts
                    )
                )
            }
        }
    } else {
        AsyncImage(
            model = screenState.characterBackgroundUrl ?: screenState.characterBackgroundPreviewUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(1.0f),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * The middle layer: the character's Live2D model, framed by the alarm's zoom-in placement while
 * locked and by the standard one once unlocked. A tap on the model starts the motion of one of the
 * selected clips' emotions. Nothing is drawn until the model path is known.
 */
@Composable
internal fun AlarmLive2DLayer(
    live2dPath: String?,
    positionSettings: PositionSettings,
    ttsSupplier: () -> List<TtsProduct>,
    isLocked: Boolean
) {
    if (live2dPath == null) {
        return
    }
    val setting = if (isLocked) positionSettings.alarmZoomIn else positionSettings.standard
    Live2D(
        file = File(live2dPath),
        modifier = Modifier.fillMaxSize(1.0f),
        enableGestures = false,
        onTap = { ttsSupplier().randomOrNull()?.let { JniBridgeJava.nativeStartActionMotion(live2dPath, it.emotion) } },
        transformation = StateHolderFactory.toTransformation(setting)
    )
}

/**
 * The top layer. While locked it offers the stop button, which unlocks the screen; once unlocked
 * it offers a replay of the greeting and the close button.
 */
@Composable
internal fun AlarmActionLayer(
    locked: Boolean,
    onUnlock: State<() -> Unit>,
    onReplay: () -> Unit,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(1.0f).padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        if (locked) {
            TextButton(onClick = { onUnlock.value() }, content = ButtonContentLambda.Secondary.content)
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onReplay, content = ButtonContentLambda.Primary.content)
                TextButton(onClick = onClose) {
                    Text(
                        text = stringResource(2131952111),
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamilies.bodyFonts
                        )
                    )
                }
            }
        }
    }
}
