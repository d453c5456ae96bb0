package app.ui3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import app.ellipsis.EllipsisBoxContent

/**
 * [text] given as HTML, cut to [maxLines] with " ... " and the "more" word in [spanStyle] when it
 * is longer (EllipsisBoxContent does the measuring); a tap on the cut text shows it whole and
 * runs [onExpand], the word under it folds it again and runs [onCollapse]; a tap on a link hands
 * its address to [onLink]. [minLines] and [ellipsisLength] are taken as the callers pass them and
 * change nothing here.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier,
    textStyle: TextStyle,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    spanStyle: SpanStyle,
    ellipsisLength: Int,
    singleLine: Boolean,
    onLink: (Any?) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    val more = stringResource(2131951939)
    val textState = remember(text) { mutableStateOf(truncateHtmlLinks(0, text).text) }
    val trimmed = remember(text) { mutableIntStateOf(0) }
    val fitted = remember(text) { mutableStateOf(false) }
    val expanded = remember(text) { mutableStateOf(false) }
    val fullText = remember(text) { mutableStateOf(truncateHtmlLinks(0, text)) }
    BoxWithConstraints(modifier) {
        EllipsisBoxContent(
            textMeasurer, text, textStyle, textState, singleLine, textStyle.toSpanStyle(), spanStyle, more,
            maxLines, trimmed, fitted, expanded, fullText, softWrap, TextOverflow.Clip, Int.MAX_VALUE,
            Modifier, onCollapse, onExpand, onLink,
        ).invoke(this, currentComposer, 0)
    }
}

/** [HtmlText] as its restart lambda (app.ellipsis.EllipsisLayoutLambda) calls it, with an explicit composer. */
fun HtmlText(
    text: String,
    modifier: Modifier,
    textStyle: TextStyle,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    spanStyle: SpanStyle,
    ellipsisLength: Int,
    singleLine: Boolean,
    onLink: (Any?) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = U.callComposable(composer!!) {
    HtmlText(text, modifier, textStyle, softWrap, maxLines, minLines, spanStyle, ellipsisLength, singleLine, onLink, onExpand, onCollapse)
}
