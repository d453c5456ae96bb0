package T1

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import U.callComposable

/** hilt-navigation-compose's factory step of hiltViewModel() under the short name that the decompiled code calls. */
object a_2 {
    /**
     * The view model factory for [owner], as hiltViewModel() makes it: Hilt's factory for a
     * navigation entry, the owner's own default factory otherwise.
     */
    @JvmStatic
    fun a(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = callComposable(composer) {
        if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner) else null
    }
}
