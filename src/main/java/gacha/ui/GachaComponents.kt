/*
 * Renders a gacha result card. GachaDetail stacks background, image, frame, label and content
 * layers in one Box. After a one-second delay it adds either a count badge or a fading icon above
 * those layers. ImageAndText draws the optional label in the card's top-right corner. Rare grades
 * get extra LoadingText layers both behind and in front of the image. The overlay flag is held in
 * saveable state, so once it is set it survives recreation and the overlay shows at once.
 */
package gacha.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.mileage.GachaContent
import app.mileage.GachaItem
import app.packages.VerticalSpace
import app.theme.AppTypography
import app.ui.common.AnimatedCountBadge
import app.ui.components.AnimatedFadeIcon
import app.ui.components.NetworkImageWithSubtitle
import app.ui.effects.LoadingText
import app.ui.frame.MileageFrame
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.prinovio.loki.R
import com.prinovio.loki.domain.gacha.model.Gacha

@Composable
fun ImageAndText(
    imageUrl: String?, text: String?,
    modifier: Modifier
) {
    // Draws nothing when text is null; the image is optional and only adds a 13 dp icon before the
    // text.
    text?.let {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            imageUrl?.let {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(it)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp).shadow(20.dp)
                )
                4.VerticalSpace()
            }
            // Here it refers to the text again, since the image's let scope has closed; the width
            // is capped at 150 dp and the text wraps to at most two lines.
            Text(
                it, modifier = Modifier.widthIn(max = 150.dp).fillMaxWidth(),
                color = Color.White,
                maxLines = 2,
                style = AppTypography.caption.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.5f),
                        offset = Offset(0f, 1f),
                        blurRadius = 5f
                    )
                )
            )
        }
    }
}

@Composable
fun GachaDetail(
    gacha: Gacha,
    modifier: Modifier
) {
    val imageUrl = gacha.imageUrl
    // MILEAGE results get the frame and the count badge; every other result gets the fading icon
    // instead.
    val isMileage = gacha.drawResult == Gacha.DrawResult.MILEAGE
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        // Saveable, so an overlay already shown stays shown across configuration changes instead
        // of waiting again.
        val showOverlay = rememberSaveable { mutableStateOf(false) }
        // Keyed on isMileage, so a change in draw type restarts the one-second wait; nothing here
        // ever resets the flag to false.
        LaunchedEffect(isMileage) {
            SecondDelayedSetTrue(showOverlay)
        }
        // Children draw in declaration order, so each later layer sits above the earlier ones.
        Box(modifier = modifier) {
            // Rare grades get a layer scaled to 113 percent behind the image, spilling slightly
            // past the card's bounds.
            if (gacha.grade.isRare()) {
                LoadingText(
                    R.string.gacha_bg_mileage_first,
                    Modifier.matchParentSize().scale(1.13f, 1.13f),
                    gifOff = true,
                )
            }
            NetworkImageWithSubtitle(
                imageUrl = imageUrl,
                cornerRadius = 4.dp,
                modifier =
                    Modifier.matchParentSize()
            )
            if (isMileage) {
                MileageFrame(4.dp)
            }
            // The label is anchored top-right, 22 dp from the top and 24 dp from the end.
            ImageAndText(
                gacha.labelImageUrl, gacha.labelText,
                Modifier.align(Alignment.TopEnd).padding(top = 22.dp, end = 24.dp)
            )
            GachaItem(gacha, false, Modifier.matchParentSize())
            // Anchored bottom-left at start 20 dp and bottom 48 dp, with a 38f font and details
            // enabled.
            GachaContent(
                gacha,
                fontSize = 38f,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 20.dp, bottom = 48.dp),
                showDetails = true
            )
            // This second rare layer comes after all content, so it draws on top, scaled to 120
            // percent.
            if (gacha.grade.isRare()) {
                LoadingText(
                    R.string.gacha_bg_mileage_last,
                    Modifier.matchParentSize().scale(1.2f, 1.2f)
                )
            }
        }
        // The overlay sits in the outer Box, so it draws above every card layer and aligns to the
        // wrapped content size.
        if (showOverlay.value) {
            if (isMileage) {
                AnimatedCountBadge(
                    value = gacha.count,
                    showZeroValue = true,
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                // Fixed at 28 dp tall in the top-right corner and drawn at 80 percent opacity.
                AnimatedFadeIcon(
                    modifier = Modifier
                        .height(28.dp)
                        .align(Alignment.TopEnd)
                        .graphicsLayer { alpha = 0.8f }
                )
            }
        }
    }
}
