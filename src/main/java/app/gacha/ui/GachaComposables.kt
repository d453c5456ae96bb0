/*
 * Holds the drawing pieces of a gacha card: star rows, grade frames, type badges and a dimming
 * overlay. drawCollection wraps CollectionCardContent in a rounded Surface, and that content calls
 * back into these pieces. Images are picked by matching plain values to drawable resource ids.
 */
package app.gacha.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.gacha.model.Gacha

object GachaComposables {

    /**
     * Draws count stars in a single row, so a count below 1 leaves the row empty. spacing sets
     * each star's size in dp rather than the gap between stars, and padding is vertical padding
     * around the row.
     */
    @JvmStatic
    @Composable
    fun drawStars(
        count: Int,
        modifier: Modifier,
        padding: Float,
        spacing: Float
    ) {
        Column(modifier = modifier) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = padding.dp)) {
                for (i in 1..count) {
                    Image(
                        painterResource(2131231245),
                        "star$i",
                        Modifier.size(spacing.dp)
                    )
                }
            }
        }
    }

    /**
     * Grades 2, 3 and 4 each get their own frame. Every other value, including 0, 1 and anything
     * above 4, gets the default frame. The 1.006 scale enlarges the image by 0.6 % so it overflows
     * its bounds slightly.
     */
    @Composable
    fun drawGradeIcon(grade: Int, modifier: Modifier) {
        Image(
            painterResource(
                when (grade) {
                    2 -> 2131231216
                    3 -> 2131231217
                    4 -> 2131231218
                    else -> 2131231215
                }
            ),
            "",
            modifier.scale(1.006f, 1.006f),
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * The same modifier goes to the Surface and, through CollectionCardContent, to the inner Box,
     * so it reaches both layers. The corners are rounded at 8 percent.
     */
    @Composable
    fun drawCollection(collection: Gacha, modifier: Modifier) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(8),
            content = CollectionCardContent(modifier, collection)
        )
    }

    /**
     * The badge is chosen by enum ordinal, so only the fifth and sixth declared GachaType
     * constants get one and every other type draws nothing. Reordering the enum changes which
     * types get a badge.
     */
    @Composable
    fun drawGachaTypeIcon(modifier: Modifier, gachaType: Gacha.GachaType) {
        val iconRes: Int? = when (gachaType.ordinal) {
            4 -> 2131231213
            5 -> 2131231214
            else -> null
        }
        if (iconRes != null) {
            Image(
                painterResource(iconRes),
                null,
                modifier,
                contentScale = ContentScale.FillBounds
            )
        }
    }

    /**
     * Needs a BoxScope for matchParentSize and align. When selected is false nothing is drawn.
     * When it is true, a 20 % black scrim covers the parent and a 26 dp light-gray icon is
     * centered on top of it.
     */
    @Composable
    fun BoxScope.drawSelectionOverlay(selected: Boolean, modifier: Modifier) {
        if (selected) {
            Box(modifier.matchParentSize().background(Color.Black.copy(alpha = 0.2f), RectangleShape))
            Icon(
                painterResource(2131231119),
                "",
                modifier.size(26.dp).align(Alignment.Center),
                tint = Color.LightGray
            )
        }
    }

    /** [drawGradeIcon] in the argument order that the compiled lambdas call, with an explicit composer. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun drawGradeIcon(grade: Int, changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        U.callComposable(composer) { drawGradeIcon(grade, modifier) }

    /** [drawSelectionOverlay] over a Box's whole area, as the compiled lambdas call it, with an explicit composer. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun drawSelectionOverlay(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, selected: Boolean) =
        U.callComposable(composer) { Box(Modifier.fillMaxSize()) { drawSelectionOverlay(selected, modifier) } }
}
