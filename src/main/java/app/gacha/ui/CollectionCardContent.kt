/*
 * Renders one collection card as a Box of stacked layers, where later children draw over earlier
 * ones. The order is: the item image, an overlay for unowned items, an owned marker, the grade
 * frame, the type icon, and stars for owned items. Ownership alone decides which of these layers
 * appear.
 */
package app.gacha.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.gacha.ui.GachaComposables.drawSelectionOverlay
import com.prinovio.loki.domain.gacha.model.Gacha
import images.NetworkImage
import visuals.lockedAppearance
import widgets.OwnedMarker

class CollectionCardContent(
    private val modifier: Modifier,
    private val gacha: Gacha
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val grade = gacha.grade

        Box(modifier = modifier) {
            // For an unowned item, lockedAppearance is added to the image's modifier.
            NetworkImage(
                gacha.imageUrl,
                gacha.thumbnailUrl,
                if (!gacha.owned) Modifier.matchParentSize().lockedAppearance() else Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            // Items not owned yet are dimmed and marked
            drawSelectionOverlay(!gacha.owned, Modifier)
            // An owned item gets the marker and the stars, and an unowned one gets the overlay
            // instead. The frame and the type icon show in both cases.
            if (gacha.owned) {
                OwnedMarker()
            }
            GachaComposables.drawGradeIcon(grade.value, Modifier.matchParentSize())
            GachaComposables.drawGachaTypeIcon(Modifier.matchParentSize(), gacha.type)
            if (gacha.owned) {
                // The card draws one star per grade step, so grade value 3 gives three 18 dp stars
                // in the bottom-left corner with no vertical padding.
                GachaComposables.drawStars(
                    grade.value,
                    Modifier.padding(start = 8.dp, bottom = 20.dp).align(Alignment.BottomStart),
                    0f,
                    18f
                )
            }
        }
    }
}
