/*
 * Draws Material-style badges and places them over other content. BadgeBox treats its content as
 * an anchor that alone sets the layout's size. It centers the badge on the anchor's top-right
 * corner, then pushes it back inside the parent's right and top edges. Those edges come from
 * window bounds that a position callback stores in remembered state. Badge draws the badge itself
 * as a circle-shaped colored row, and its minimum size and padding depend on whether content is
 * given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.tokens.BadgeTokens

object Badges {
    /**
     * Used only as the horizontal padding of a Badge that has content.
     */
    val smallSize = 4.dp
    val mediumSize = 12.dp
    val largeSize = 14.dp

    val padding = 6.dp

    @Composable
    fun BadgeBox(
        badge: @Composable BoxScope.() -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Window position of this layout, written by the position callback and read during
        // placement, so a change re-runs placement.
        var layoutLeft by remember { mutableFloatStateOf(0f) }
        var layoutTop by remember { mutableFloatStateOf(0f) }
        // These start as infinities so no clamping happens before the parent's bounds are known:
        // right overflow is then negative infinity, and so is top overflow.
        var parentRight by remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
        var parentTop by remember { mutableFloatStateOf(Float.NEGATIVE_INFINITY) }
        Layout(
            content = {
                Box(
                    modifier = Modifier.layoutId("anchor"),
                    contentAlignment = Alignment.Center,
                    content = content
                )
                Box(
                    modifier = Modifier.layoutId("badge"),
                    content = badge
                )
            },
            modifier = modifier.onGloballyPositioned { coordinates ->
                val bounds = coordinates.boundsInWindow()
                layoutLeft = bounds.left
                layoutTop = bounds.top
                // Parent edges change only when parent coordinates exist; otherwise the last known
                // edges, or the infinite starting values, stay in use.
                val parentBounds = coordinates.parentLayoutCoordinates?.boundsInWindow()
                if (parentBounds != null) {
                    parentRight = parentBounds.right
                    parentTop = parentBounds.top
                }
            }
        ) { measurables, constraints ->
            val badgePlaceable = measurables.first { it.layoutId == "badge" }
                .measure(constraints.copy(minWidth = 0, minHeight = 0))
            // The anchor gets the incoming constraints unchanged and its size becomes the layout's
            // size, so the badge never enlarges the footprint; the badge was measured without
            // minimums so it may stay smaller.
            val anchorPlaceable = measurables.first { it.layoutId == "anchor" }.measure(constraints)
            layout(anchorPlaceable.width, anchorPlaceable.height) {
                anchorPlaceable.placeRelative(0, 0)
                // Centers the badge on the anchor's top-right corner, kept inside the parent's bounds.
                var badgeX = anchorPlaceable.width - badgePlaceable.width / 2
                var badgeY = -badgePlaceable.height / 2
                // Example: anchor 40 px wide and badge 16 px give badgeX = 40 - 8 = 32; with
                // layoutLeft 300 and parentRight 340, overflow is 300 + 32 + 16 - 340 = 8, so
                // badgeX becomes 24.
                val overflowRight = layoutLeft + badgeX + badgePlaceable.width - parentRight
                if (overflowRight > 0) {
                    badgeX -= overflowRight.toInt()
                }
                // Example: a badge 16 px high gives badgeY = -8; with layoutTop 104 and parentTop
                // 100, overflow is 100 - 96 = 4, so badgeY becomes -4. toInt truncates, so an
                // overflow below one pixel moves nothing.
                val overflowTop = parentTop - (layoutTop + badgeY)
                if (overflowTop > 0) {
                    badgeY += overflowTop.toInt()
                }
                badgePlaceable.placeRelative(badgeX, badgeY)
            }
        }
    }

    @Composable
    fun Badge(
        modifier: Modifier = Modifier,
        containerColor: Color = MaterialTheme.colorScheme.error,
        contentColor: Color = contentColorFor(containerColor),
        content: @Composable (RowScope.() -> Unit)? = null
    ) {
        // With content the minimum is the larger token size plus horizontal padding; without
        // content the badge is a dot at the plain token size.
        val size = if (content != null) BadgeTokens.LargeSize else BadgeTokens.Size
        val shape = CircleShape
        Row(
            modifier = modifier
                .defaultMinSize(minWidth = size, minHeight = size)
                .background(color = containerColor, shape = shape)
                .then(if (content != null) Modifier.padding(horizontal = smallSize) else Modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (content != null) {
                // Content gets contentColor and the labelSmall text style; a badge without content
                // draws only its background.
                ProvideContentColorTextStyle(
                    contentColor,
                    MaterialTheme.typography.labelSmall
                ) {
                    content()
                }
            }
        }
    }
}
