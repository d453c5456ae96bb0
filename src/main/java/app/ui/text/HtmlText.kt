/*
 * Draws HTML as Compose text: the markup is parsed into an AnnotatedString whose links are styled,
 * then shown in the given text style.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** [text] given as HTML (as the server writes descriptions), its links drawn in [linkStyle]. */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    linkStyle: SpanStyle,
) {
    // Keyed on text and linkStyle, so only a change of either parses the HTML again.
    val annotated = remember(text, linkStyle) {
        AnnotatedString.fromHtml(text, TextLinkStyles(style = linkStyle))
    }
    Text(text = annotated, modifier = modifier, style = style)
}
