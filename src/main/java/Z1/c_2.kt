package Z1

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import U.callComposable

/** lifecycle-viewmodel-compose's ViewModelKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object c_2 {
    /**
     * viewModel(modelClass, viewModelStoreOwner, key, factory, extras), run with the given composer;
     * each set bit of mask (modelClass is bit 0) leaves that argument at the library's default.
     */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: Class<VM>,
        viewModelStoreOwner: ViewModelStoreOwner?,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras?,
        composer: Composer,
        changed: Int,
        mask: Int
    ): VM {
        fun d(bit: Int) = mask and (1 shl bit) != 0
        return callComposable(composer) {
            val owner = if (d(1) || viewModelStoreOwner == null) {
                checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
            } else viewModelStoreOwner
            viewModel(
                modelClass,
                owner,
                if (d(2)) null else key,
                if (d(3)) null else factory,
                if (d(4) || extras == null) {
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                } else extras
            )
        }
    }
}
