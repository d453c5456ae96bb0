package media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import image.NetworkImage
import U.callComposable

/** [PostMediaPager] as its restart lambda (unnamed.ComposableContentWrapper) calls it, with an explicit composer. */
fun PostMediaPager(
    media: List<Any?>,
    pagerState: PagerState,
    canScrollBack: () -> Boolean,
    canScrollForward: () -> Boolean,
    modifier: Modifier,
    onClick: (Any?) -> Unit,
    controller: VideoPlayerController?,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    PostMediaPager(media, pagerState, canScrollBack, canScrollForward, modifier, onClick, controller)
}

/** A post's media, one image a page (its address), a tap handing the page's item to [onClick]; it scrolls while [canScrollForward] or [canScrollBack] allows. */
@Composable
@JvmName("PostMediaPagerContent")
fun PostMediaPager(
    media: List<Any?>,
    pagerState: PagerState,
    canScrollBack: () -> Boolean,
    canScrollForward: () -> Boolean,
    modifier: Modifier,
    onClick: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") controller: VideoPlayerController?,
) {
    HorizontalPager(pagerState, modifier, userScrollEnabled = canScrollBack() || canScrollForward()) { page ->
        val item = media.getOrNull(page)
        NetworkImage(item.toString(), null, Modifier.fillMaxSize().clickable { onClick(item) }, ContentScale.Crop)
    }
}
