/*
 * Stores a fixed set of HtmlText arguments in a function object that Compose can call later; each
 * call passes every stored value, plus the given composer, on to HtmlText.
 */
package app.ellipsis

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.ui3.HtmlText

class EllipsisLayoutLambda(
  private val text: String,
  private val modifier: Modifier,
  private val textStyle: TextStyle,
  private val softWrap: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val spanStyle: SpanStyle,
  private val ellipsisLength: Int,
  private val singleLine: Boolean,
  private val content: (Any?) -> Unit,
  private val overflowState: () -> Unit,
  private val ellipsisState: () -> Unit,
  private val maxWidthPx: Int,
  private val minWidthPx: Int,
  private val heightPx: Int,
) : (Composer?, Int) -> Unit {
  /**
   * The incoming changed value is never passed on; the two flag arguments come from the stored
   * maxWidthPx and minWidthPx instead.
   */
  override fun invoke(
    composer: Composer?,
    changed: Int,
  ) {
    // Arguments are matched by position, not by name, so swapping two values of the same type,
    // such as maxLines and minLines, would still compile but change the rendering.
    HtmlText(
      text,
      modifier,
      textStyle,
      softWrap,
      maxLines,
      minLines,
      spanStyle,
      ellipsisLength,
      singleLine,
      content,
      overflowState,
      ellipsisState,
      composer,
      updateChangedFlags(maxWidthPx or 1),
      updateChangedFlags(minWidthPx),
      heightPx,
    )
  }
}
