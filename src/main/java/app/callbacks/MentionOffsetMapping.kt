package app.callbacks

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Offsets between a comment's input text and the text shown, where the one-character mention
 * marker at [markerIndex] is shown as a mention [mentionLength] characters long. An offset inside
 * the shown mention maps to just after the marker. Without a marker (index -1) offsets are kept.
 */
class MentionOffsetMapping(
    private val markerIndex: Int,
    private val mentionLength: Int,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        if (markerIndex < 0 || offset <= markerIndex) offset else offset - 1 + mentionLength

    override fun transformedToOriginal(offset: Int): Int = when {
        markerIndex < 0 || offset <= markerIndex -> offset
        offset >= markerIndex + mentionLength -> offset - mentionLength + 1
        else -> markerIndex + 1
    }
}
