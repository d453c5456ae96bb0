package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes, as emitted layout code names them. */
object Shapes {
    @JvmField val circle: Shape = CircleShape

    /** A rectangle with corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
