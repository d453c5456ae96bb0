package L5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose UI's shadow modifier (ShadowKt) under the short name that the decompiled code calls. */
object a_2 {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /**
     * shadow(elevation, shape, clip, ambientColor, spotColor): each set bit of mask (elevation as
     * bit 0) leaves that argument at the library's default; [color] stands for both shadow colors.
     */
    @JvmStatic
    fun W(modifier: Modifier, elevation: Float, shape: Shape?, color: Long, mask: Int): Modifier {
        val elevationDp = if (bit(mask, 0)) 0.dp else elevation.dp
        return modifier.shadow(
            elevationDp,
            if (bit(mask, 1) || shape == null) RectangleShape else shape,
            elevationDp > 0.dp,
            if (bit(mask, 3)) DefaultShadowColor else Color(color.toULong()),
            if (bit(mask, 4)) DefaultShadowColor else Color(color.toULong()),
        )
    }
}
