package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Styled text from the server's markup, as the ellipsis text (app/ellipsis) reads it. */
object TextStyling {
    /** [text] given as HTML, as an AnnotatedString; [kind] 0 is the one form that StateValueUpdater asks for. */
    @JvmStatic
    fun toAnnotatedString(@Suppress("UNUSED_PARAMETER") kind: Int, text: String): AnnotatedString =
        AnnotatedString.fromHtml(text)
}
