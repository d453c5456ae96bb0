package A

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import U.callComposable

/** foundation-layout's Spacer and window-inset paddings under the short names that the decompiled code calls. */
object f_2 {
    /** Spacer(modifier). */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) {
        callComposable(composer) { Spacer(modifier) }
    }

    /** asPaddingValues: the insets as padding values, in the composition's density. */
    @JvmStatic
    fun d(insets: WindowInsets, composer: Composer): PaddingValues = callComposable(composer) { insets.asPaddingValues() }

    /** imePadding. */
    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.imePadding()

    /** navigationBarsPadding. */
    @JvmStatic
    fun k(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** statusBarsPadding. */
    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
