/*
 * Draws one gacha result as a stack of layers. From back to front these are an optional looping
 * effect, the titled frame, a mileage frame for mileage draws, the card face and badge, and an
 * optional front effect. A saveable flag gates an overlay drawn above the whole card, and
 * RevealAfterDelay flips that flag inside a LaunchedEffect. Because the flag survives recreation,
 * a card that was already revealed comes back revealed instead of waiting again.
 */
package app.gacha.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.gacha.card.GachaCardBadge
import app.gacha.card.GachaCardFace
import app.gacha.mileage.MileageFrame
import app.ui.common.misaTraOptionContent
import app.ui.components.RevealBadge
import app.ui.components.SectionTitle
import app.ui.loading.LoadingText
import com.prinovio.loki.domain.gacha.model.Gacha

/**
 * Gacha result card.
 *
 * After a short delay, mileage results reveal their draw option in the center, other results
 * reveal a badge in the top end corner.
 */
@Composable
fun GachaCardContent(
    gacha: Gacha,
    modifier: Modifier
) {
    // This single check chooses both whether the mileage frame is drawn and which overlay appears
    // once revealed.
    val isMileageCard = gacha.drawResult == Gacha.DrawResult.MILEAGE
    val showContent = rememberSaveable { mutableStateOf(false) }

    // The effect is keyed on isMileageCard, so a change of draw result restarts the one-second
    // wait; it only ever sets the flag to true, never back to false.
    LaunchedEffect(isMileageCard) {
        RevealAfterDelay(showContent)
    }

    // The outer box wraps the sized card so the overlay can be aligned against the card's full
    // bounds.
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Children paint in declaration order, so each later call draws over the earlier ones; the
        // caller's modifier sets the size that every matchParentSize layer fills.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            val grade = gacha.grade
            val borderWidth = 1.dp

            // Effect animation behind the card.
            if (grade.hasEffect()) {
                // Scaling about the centre makes this layer spill past the card: on a 100 dp card
                // it spans 120 dp, 10 dp beyond each edge.
                LoadingText(
                    textId = 2131886201,
                    modifier = Modifier.matchParentSize().scale(1.2f, 1.2f),
                    loop = true
                )
            }

            // The same 1 dp border width goes to MileageFrame, so both outlines line up.
            SectionTitle(
                title = gacha.title,
                borderWidth = borderWidth,
                modifier = Modifier.matchParentSize()
            )

            if (isMileageCard) {
                MileageFrame(borderWidth)
            }

            GachaCardFace(gacha, true, Modifier.matchParentSize(), false)
            // The badge is pinned to the bottom start corner, inset 6 dp from the side and 20 dp
            // from the bottom.
            GachaCardBadge(
                gacha,
                14,
                Modifier.align(Alignment.BottomStart).padding(start = 6.dp, bottom = 20.dp)
            )

            // Effect animation in front of the card.
            if (grade.hasEffect()) {
                // The front layer is scaled slightly more than the back one, so on a 100 dp card
                // it spans 125 dp.
                LoadingText(
                    textId = 2131886203,
                    modifier = Modifier.matchParentSize().scale(1.25f, 1.25f)
                )
            }
        }

        // Nothing is overlaid until the delayed reveal sets the flag.
        if (showContent.value) {
            if (isMileageCard) {
                misaTraOptionContent(
                    drawOption = gacha.drawOption,
                    selected = false,
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                // Offscreen compositing renders the badge into its own layer first, so any
                // blending stays inside the badge before it is drawn over the card.
                RevealBadge(
                    Modifier.size(32.dp)
                        .align(Alignment.TopEnd)
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                )
            }
        }
    }
}
