package zoomimage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import U.callComposable

/** [PagerImage] as its restart lambda (unnamed.ComposableWrapper) calls it, with an explicit composer. */
fun PagerImage(
    modifier: Modifier,
    onToggle: ((Any?) -> Unit)?,
    page: Int,
    pageCount: Int,
    contentDescription: String?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    PagerImage(modifier, onToggle, page, pageCount, contentDescription)
}

/** One image of an image pager: a dark box with its description; a tap hands the page to [onToggle]. */
@Composable
@JvmName("PagerImageContent")
fun PagerImage(
    modifier: Modifier,
    onToggle: ((Any?) -> Unit)?,
    page: Int,
    @Suppress("UNUSED_PARAMETER") pageCount: Int,
    contentDescription: String?,
) {
    Box(
        modifier.background(Color.DarkGray).clickable(enabled = onToggle != null) { onToggle?.invoke(page) },
        contentAlignment = Alignment.Center,
    ) {
        Text(contentDescription.orEmpty(), color = Color.White)
    }
}
