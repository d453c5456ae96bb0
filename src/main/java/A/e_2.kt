package A

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import U.callComposable

/**
 * foundation-layout's WindowInsetsHolder (the window's insets, kept per view) under its short name,
 * and the insets that the decompiled code reads from it under their short names.
 */
internal object e_2 {
    /** WindowInsetsHolder.current(): the holder of the window that the composition shows in. */
    @JvmStatic
    fun e(composer: Composer): WindowInsetsHolder = callComposable(composer) { WindowInsetsHolder.current() }
}

/** ime: the insets of the on-screen keyboard. */
internal val WindowInsetsHolder.c: WindowInsets get() = ime

/** navigationBars: the insets of the navigation bars. */
internal val WindowInsetsHolder.e: WindowInsets get() = navigationBars
