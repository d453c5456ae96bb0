/*
 * Builds a Shape outline by scaling each number in a fixed SVG path string to the requested size
 * and parsing the result into an Android path, redone on every call.
 */
package ui.wave

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.regex.Pattern

class SvgPathShape : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    // For example, a width of 84 gives scaleX 2, so 20.987 becomes 41.974.
    val scaleX = size.width / 42f
    val scaleY = size.height / 42f
    // Matches unsigned decimals only, so a leading minus stays in the text and the scaled value
    // keeps its sign.
    val pattern = Pattern.compile("[0-9]+[.]?([0-9]+)?")
    val svgPath =
      "M20.987,4.779L21.041,4.674H21.052C30.168,-9.676 60.646,12.716 23.587,35.108C22.023,36.054 19.984,36.054 18.419,35.108C-18.639,12.716 11.817,-9.676 20.933,4.674C20.955,4.716 20.987,4.747 20.987,4.779Z"
    val m = pattern.matcher(svgPath)
    val sb = StringBuffer()
    var index = 0
    while (m.find()) {
      val num = m.group().toFloat()
      // Even-indexed matches use scaleX and odd-indexed ones use scaleY, whatever command letter
      // comes before them.
      if (index % 2 == 0) {
        // x-coordinate should be scaled
        val scaledX = num * scaleX
        m.appendReplacement(sb, "$scaledX")
      } else {
        // y-coordinate should be scaled
        val scaledY = num * scaleY
        m.appendReplacement(sb, "$scaledY")
      }
      index++
    }
    // Keeps the text after the last match, such as the closing Z.
    m.appendTail(sb)

    val scaledPath = sb.toString()
    val path = androidx.core.graphics.PathParser.createPathFromPathData(scaledPath)

    return Outline.Generic(AndroidPath(path))
  }
}
