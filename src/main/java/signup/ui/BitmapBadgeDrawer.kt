/*
 * Draws the wrapped content and then, only when showBadge is true and badgeImage is not null,
 * paints a filled circle in badgeColor near the top-right corner with the image centred over it.
 * The class is itself a ContentDrawScope lambda, so it can be handed to Modifier.drawWithContent,
 * and it keeps no state beyond its three constructor values.
 */
package signup.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class BitmapBadgeDrawer(val showBadge: Boolean, val badgeImage: ImageBitmap?, val badgeColor: Color) :
    (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) = with(drawWithContent) {
        // Content is drawn first so that the badge lands on top of it.
        drawContent()
        if (showBadge) {
            // The local copy lets the null check below smart-cast the image.
            val badgeImage = badgeImage
            if (badgeImage != null) {
                val circleRadius = 12.dp.toPx()
                // The centre sits 10dp in from the right edge and 8dp down, so a 12dp radius
                // reaches 4dp above the top edge and 2dp past the right edge.
                val circleCenter = androidx.compose.ui.geometry.Offset(
                    size.width - 10.dp.toPx(),
                    8.dp.toPx()
                )
                drawCircle(
                    color = badgeColor,
                    radius = circleRadius,
                    center = circleCenter
                )
                val iconCenter = androidx.compose.ui.geometry.Offset(
                    size.width - 10.dp.toPx(),
                    9.dp.toPx()
                )
                // The image is drawn at its own pixel size without scaling. For example, a 20x20
                // bitmap gets its top-left corner 10px left of and 10px above the icon centre,
                // which sits 1dp below the circle centre.
                val iconSize = Size(
                    width = badgeImage.asAndroidBitmap().width.toFloat(),
                    height = badgeImage.asAndroidBitmap().height.toFloat()
                )
                drawImage(
                    image = badgeImage,
                    topLeft = Offset(
                        iconCenter.x - (iconSize.width / 2),
                        iconCenter.y - (iconSize.height / 2)
                    )
                )
            }
        }
    }
}
