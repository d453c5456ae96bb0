package B

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import U.callComposable

/** foundation's LazyListStateKt under the short name that the decompiled code calls. */
object H_2 {
    /**
     * rememberLazyListState(firstVisibleItemIndex), run with the given composer; mask bit 0 leaves the
     * index at 0 (the scroll offset is always the default 0).
     */
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, composer: Composer, mask: Int): LazyListState =
        callComposable(composer) { rememberLazyListState(if (mask and 1 != 0) 0 else firstVisibleItemIndex) }
}
