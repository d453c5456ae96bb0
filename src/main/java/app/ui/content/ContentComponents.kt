/*
 * Stateless Compose building blocks for a character content screen: a profile card with an avatar,
 * an optional HTML description and tappable stat counts, a row of action buttons, and a tappable
 * square asset tile. None of them keeps state. Each draws only from the values passed in and hands
 * taps to the supplied listener or callback object, so the caller decides what a click does. The
 * enabled flag controls whether the stats and the tile respond to clicks, and in ToggleSection it
 * also picks the first button's label and colour. LabeledButton and TitledText are reused inside
 * ToggleSection and CharacterCard.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.ToggleCallbacks
import app.event.CharacterProfileInfoState
import app.theme.Dimens
import app.theme.Fonts
import app.theme.Spacing
import app.theme.AppTypography as Typography2
import app.ui.asset.AssetClickListener
import app.ui.avatar.AvatarStyle
import ui.colors.AccentColors
import ui.colors.ComposeMaterialColors as MaterialColors
import app.ui.image.AsyncImage
import app.ui.image.aspectRatioOf
import app.ui.text.HtmlText
import app.util.formatCompactCount
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Asset

/**
 * Rounded button that is always 40dp tall and at least 120dp wide. Because the width is a minimum,
 * a long label makes the button wider, while a short label still gets the full 120dp with 30dp of
 * horizontal padding on each side.
 */
@Composable
fun LabeledButton(
    text: String,
    style: TextStyle = Typography2.typography.labelMediumStrong,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .defaultMinSize(minWidth = Dp(120f))
            .height(Dp(40f)),
        shape = RoundedCornerShape(Dp(12f)),
        colors = colors,
        contentPadding = PaddingValues(horizontal = Dp(30f)),

        ) {
        Text(text = text, style = style)
    }
}

/**
 * Stacks the avatar, the optional description and the stat row in a centred column. When enabled
 * is false the counts are still drawn, but tapping them does nothing.
 */
@Composable
fun CharacterCard(
    character: CharacterProfileInfoState,
    enabled: Boolean,
    actionListener: ActionDispatcher,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Profile image
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The avatar takes half the card width and aspectRatio(1f) makes it square, so on a
            // 360dp-wide card it is 180 by 180dp, centred by the surrounding Box.
            AsyncImage(
                url = character.profileUrl,
                size = 64,
                style = AvatarStyle.Character,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f)
                    .align(Alignment.Center),
            )
        }

        // Description
        if (!character.description.isBlank()) {
            // This column is only composed when the description has at least one non-whitespace
            // character. An empty or blank description therefore adds no 24dp vertical gap above
            // the stats.
            Column(
                modifier = Modifier
                    .padding(horizontal = Dp(32f), vertical = Dp(24f))
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // HtmlText renders the description's markup. Link spans get the separate bold
                // white linkStyle, and the body text is centred.
                HtmlText(
                    text = character.description,
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography2.typography.bodyMedium.copy(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.9.sp,
                    ),
                    linkStyle = SpanStyle(
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Fonts.main,
                    ),
                )
            }
        }

        // Stats section
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each of the three stats gets its own clickable modifier, which calls a different
            // ActionDispatcher method. The Row centres them as one group.
            TitledText(
                count = character.followersCount,
                titleText = stringResource(R.string.character_following),
                modifier = Modifier.clickable(enabled = enabled, onClick = { actionListener.onFollowersClick() }),
            )
            TitledText(
                count = character.likesCount,
                titleText = stringResource(R.string.general_likes),
                modifier = Modifier.clickable(enabled = enabled, onClick = { actionListener.onLikesClick() }),
            )
            TitledText(
                count = character.postsCount,
                titleText = stringResource(R.string.general_gacha_pulls),
                modifier = Modifier.clickable(enabled = enabled, onClick = { actionListener.onGachaPullsClick() }),
            )
        }
    }
}

/**
 * Shows a count above a label. The count is passed through formatCompactCount before display. The
 * caller's modifier comes before the padding, so a clickable modifier from CharacterCard also
 * covers the horizontal padding and widens the touch target.
 */
@Composable
fun TitledText(
    count: Int,
    titleText: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.statHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = formatCompactCount(count),
            textAlign = TextAlign.Center,
            lineHeight = 23.4.sp,
            style = Typography2.typography.titleLarge.copy(color = Color.White),
        )
        Text(
            text = titleText,
            textAlign = TextAlign.Center,
            lineHeight = 16.9.sp,
            style = Typography2.typography.labelLarge.copy(color = MaterialColors.highlight),
        )
    }
}

@Composable
fun IconButton(onClick: () -> Unit) {
    // A 40dp rounded square. Clip comes before clickable, so the press ripple stays inside the
    // rounded corners. The 3dp padding comes after clickable, so the whole 40dp area still
    // responds to taps.
    Box(
        modifier = Modifier
            .size(Dp(40f))
            .background(Color.White, RoundedCornerShape(Dp(12f)))
            .clip(RoundedCornerShape(Dp(12f)))
            .clickable(onClick = { onClick() })
            .padding(Dp(3f)),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(Dp(24f)),
            tint = Color(AccentColors.white.toULong()),
        )
    }
}

/**
 * A transparent, square-cornered card whose size comes from the caller's modifier, and which
 * aspectRatioOf(1f, 1f) keeps square. The whole card is clickable only when enabled. It calls
 * listener.onClick with no arguments, so the tile passes nothing about itself to the listener.
 */
@Composable
fun AssetTypeSection(
    title: String,
    type: Asset.ContentType,
    enabled: Boolean,
    modifier: Modifier,
    listener: AssetClickListener,
) {
    Card(
        modifier = modifier
            .aspectRatioOf(1f, 1f)
            .fillMaxSize()
            .clickable(enabled = enabled, onClick = { listener.onClick() }),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
    ) {
        Text(
            text = title,
            style = Typography2.typography.labelLarge,
        )
    }
}

/**
 * Lays out two labeled buttons and an icon button in one row, spaced by Spacing.spacingSm. Left to
 * right, they call onFirst, onSecond and onThird on the supplied callbacks.
 */
@Composable
fun ToggleSection(
    enabled: Boolean,
    modifier: Modifier,
    callbacks: ToggleCallbacks,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dp(16f), top = Dp(24f), end = Dp(16f), bottom = Dp(16f)),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacingSm.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // The enabled flag swaps both the label and the container colour. When true, the button
        // shows go_images on a grey container. When false, it shows character_follow on
        // AccentColors.white. Either way the button stays clickable and calls onFirst.
        LabeledButton(
            text = stringResource(if (enabled) R.string.go_images else R.string.character_follow),
            style = Typography2.typography.labelMediumStrong.copy(lineHeight = 18.2.sp),
            colors = ButtonColors(
                containerColor = if (enabled) Color(0xFF696969) else Color(AccentColors.white.toULong()),
                contentColor = Color.White,
                disabledContainerColor = Color(0xFF696969),
                disabledContentColor = Color.White,
            ),
            onClick = { callbacks.onFirst() },
        )
        // This button sets neither style nor colors, so it uses LabeledButton's defaults:
        // labelMediumStrong text and ButtonDefaults.buttonColors().
        LabeledButton(
            text = stringResource(R.string.content_show_nsfw),
            onClick = { callbacks.onSecond() },
        )

        IconButton(
            onClick = { callbacks.onThird() },
        )
    }
}
