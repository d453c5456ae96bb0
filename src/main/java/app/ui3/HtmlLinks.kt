package app.ui3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * [html] as styled text whose links also carry a "tag_link" string annotation with their address
 * (the annotation that the ellipsis text's click looks up), cut to its first [count] characters;
 * 0 (or a count past its end) keeps the whole text.
 */
fun truncateHtmlLinks(count: Int, html: String): AnnotatedString {
    val full = AnnotatedString.fromHtml(html)
    val linked = buildAnnotatedString {
        append(full)
        full.getLinkAnnotations(0, full.length).forEach { range ->
            (range.item as? LinkAnnotation.Url)?.let { addStringAnnotation("tag_link", it.url, range.start, range.end) }
        }
    }
    return if (count in 1 until linked.length) linked.subSequence(0, count) else linked
}
