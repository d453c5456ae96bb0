package Gf

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's resource font builder under the short name that the decompiled code uses (Java sees
 * the member as a static method).
 */
object d_2 {
    /** Font(resId, weight): the font resource [resId] in the given weight, normal style. */
    @JvmStatic
    fun f(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
