package Z1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import U.callComposable

/**
 * lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its short name, as the decompiled code
 * reaches it: INSTANCE. (Its `$stable` is the field that the Compose compiler adds, seen from Java only.)
 */
object a_2 {
    @JvmField
    val INSTANCE: LocalViewModelStoreOwner = LocalViewModelStoreOwner
}

/** LocalViewModelStoreOwner.current by its getter's JVM name, run with the given composer; fails when none is provided. */
fun LocalViewModelStoreOwner.getCurrent(composer: Composer, changed: Int): ViewModelStoreOwner =
    checkNotNull(callComposable(composer) { current }) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
