/*
 * Shows a mention inside a text field. The first zero-width space in the text is displayed as "@",
 * the mention and a trailing space. A MentionOffsetMapping built from the marker's index and the
 * replacement's length maps cursor positions between the raw text and the shown text. With no
 * mention, a blank mention or empty text, the text passes through unchanged with the identity
 * mapping.
 */
package app.callbacks

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.regex.Matcher
import java.util.regex.Pattern

public data class MentionVisualTransformation(
  public val mention: String?,
) : VisualTransformation {
  public override fun filter(text: AnnotatedString): TransformedText {
    var rangeMapping = OffsetMapping.Identity
    if (mention != null && !mention.isBlank()) {
      var rawText = text.text
      if (rawText.isEmpty()) {
        return TransformedText(text, rangeMapping)
      }
      // A zero-width space marks where the mention is shown.
      var characterIndex = text.indexOf("\u200b")
      var replacement = "@$mention "
      var sequence = rawText
      var builder = AnnotatedString.Builder()
      // quoteReplacement makes "$" or "\" in the mention be inserted literally and not read as
      // group references. The builder receives a plain String, so spans on the input text are not
      // carried over.
      builder.append(
        Pattern.compile("\u200b").matcher(sequence).replaceFirst(Matcher.quoteReplacement(replacement))
      )
      var replaced = builder.toAnnotatedString()
      // Example: mention "ann" gives the replacement "@ann " with a length of 5.
      var replacementLength = replacement.length
      rangeMapping = MentionOffsetMapping(characterIndex, replacementLength)
      return TransformedText(replaced, rangeMapping)
    }
    return TransformedText(text, rangeMapping)
  }
}
