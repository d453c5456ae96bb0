package app.ellipsis

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.button.ButtonClickHandler
import app.ellipsis.EllipsisTextClick as NotificationActionHandler
import app.ui3.truncateHtmlLinks
import kotlin.jvm.internal.Ref
import U.callComposable

class EllipsisBoxContent(
  private val textMeasurer: TextMeasurer,
  private val text: String,
  private val textStyle: TextStyle,
  private val textState: MutableState<String>,
  private val singleLine: Boolean,
  private val prefixStyle: SpanStyle,
  private val suffixStyle: SpanStyle,
  private val ellipsisText: String,
  private val maxLines: Int,
  private val lineCountState: MutableIntState,
  private val expandedState: MutableState<Boolean>,
  private val hasOverflowState: MutableState<Boolean>,
  private val ellipsisSpanState: MutableState<AnnotatedString>,
  private val enabled: Boolean,
  private val minLines: TextOverflow,
  private val fontSizeSp: Int,
  private val modifier: Modifier,
  private val onExpand: () -> Unit,
  private val onCollapse: () -> Unit,
  private val content: (Any?) -> Unit,
) : (BoxWithConstraintsScope, Composer?, Int) -> Unit {
  override fun invoke(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    composer: Composer?,
    changed: Int,
  ) {
    callComposable(composer!!) {
      // Held in a Ref so the click handler created below reads the overflow flag set later in this
      // same pass.
      val hasOverflowLocal = Ref.BooleanRef()
      val truncatedText = truncateHtmlLinks(0, text)
      val truncatedInput =
        textMeasurer.measure(
          truncatedText,
          textStyle,
          constraints = boxWithConstraintsScope.constraints,
        )
      // Index of the last kept line is min(lineCount, maxLines) - 1. With 5 measured lines and
      // maxLines 3, this takes the end offset of line 2. A negative end offset becomes 0.
      val visibleCharCount =
      run {
        // If text is too long, only display first few lines.
        hasOverflowLocal.element = truncatedInput.lineCount > maxLines

        // Index of the last line to keep visible.
        if (truncatedInput.lineCount > maxLines) (maxLines - 1) else (truncatedInput.lineCount - 1)
      }.let { safeMaxLine -> truncatedInput.getLineEnd(safeMaxLine, false).takeIf { it >= 0 } ?: 0 }
      // Keyed on the text, so every shortening below restarts this effect and measures again. This
      // repeats until the text plus the ellipsis fits in maxLines.
      LaunchedEffect(textState.value) {


        val generatedText = buildAnnotatedString {
          append(textState.value)


          if (!singleLine) {
            // Append punctuation and ellipsis symbols.
            withStyle(prefixStyle) { append(" ... ") }
            withStyle(suffixStyle) { append(ellipsisText) }
          }
        }

        // Measure the animated text.
        val animatedInput =
          textMeasurer.measure(
            generatedText,
            textStyle,
            constraints = boxWithConstraintsScope.constraints,
          )

        // The measured string includes " ... " and ellipsisText. Because of that, the end of the
        // last line can lie past textState.value and is capped at its length.
        if (animatedInput.lineCount > maxLines) {
          // Get the current animated text.
          val animatedText = textState.value
          // Index of the last allowed line.
          val safeMaxLine = maxLines - 1
          // End of the last allowed line, capped at the current text length.
          val endIndex = animatedInput.getLineEnd(safeMaxLine, false).let {
            if (it > textState.value.length) textState.value.length else it
          }
          // Cut the text, removing one more character on every pass.
          textState.value =
            animatedText.substring(0, endIndex - lineCountState.intValue++)
        } else {
          // The text with the ellipsis fits within the max lines.
          expandedState.value = true
        }
      }

      // Order matters here. Until the fitting loop sets expandedState, the plain truncated text is
      // shown whatever hasOverflowState holds.
      val displayText =
        when {
          // Show the truncated text.
          !expandedState.value ->
            buildAnnotatedString {



              // Append the visible part of the original text.
              append(truncateHtmlLinks(visibleCharCount, text))
            }
          // Show the stored span text.
          hasOverflowState.value ->
            buildAnnotatedString {



              // Append the stored span text.
              append(ellipsisSpanState.value)
            }
          // Show the original text up to the typed length.
          else -> {
            buildAnnotatedString {
              // Append the original text up to the typed length.
              append(truncateHtmlLinks(textState.value.length, text))

              // Append the ellipsis symbols.
              if (hasOverflowLocal.element && !singleLine) {
                withStyle(prefixStyle) { append(" ... ") }
                withStyle(suffixStyle) { append(ellipsisText) }
              }
            }
          }
        }


      Column {
        ClickableText(
          text = displayText,
          style = textStyle,
          modifier = Modifier.fillMaxWidth().animateContentSize(),
          maxLines = fontSizeSp,
          onClick = NotificationActionHandler(hasOverflowLocal, onCollapse, hasOverflowState, ellipsisSpanState, content, 4),
          overflow = minLines,
          softWrap = enabled
        )

        // The trailing text is shown only while hasOverflowState is true. Its click handler receives
        // that state and onExpand.
        if (hasOverflowState.value) {

          Text(
            text = stringResource(2131951939),
            style =
              TextStyle(
                color = suffixStyle.color,
                fontWeight = suffixStyle.fontWeight,
                fontFamily = suffixStyle.fontFamily,
              ),
            textAlign = TextAlign.End,
            modifier = modifier.fillMaxWidth().clickable(onClick = remember(onExpand) { ButtonClickHandler(onExpand, hasOverflowState, 6) }),
          )
        }
      }
    }
  }
}
