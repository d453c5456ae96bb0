package C

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import U.callComposable

/** Compose's rememberLazyGridState under the short name that the decompiled code calls. */
object D_2 {
    /** The grid's scroll state, remembered at its first item. */
    @JvmStatic
    fun a(composer: Composer): LazyGridState = callComposable(composer) { rememberLazyGridState() }
}
