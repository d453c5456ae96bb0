/*
 * Gives Compose's alignment constants short field names: a to i are the nine two-axis alignments,
 * row by row from top start to bottom end, j to l the vertical ones and m to o the horizontal
 * ones.
 */
package g0

import androidx.compose.ui.Alignment

/** Alignment.Companion's alignments under their short names, in the library's order of declaration. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    /**
     * From here on each field holds a one-axis alignment, typed Vertical or Horizontal, so it
     * cannot be passed where a full Alignment is expected.
     */
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
