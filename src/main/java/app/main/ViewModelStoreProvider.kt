/*
 * Returns the activity's ViewModelStore when kind is 0 and its default creation extras for any
 * other value, typed as Any.
 */
package app.main

import com.prinovio.loki.MainActivity

class ViewModelStoreProvider(
    private val activity: MainActivity,
    private val kind: Int // 0: viewModelStore, 그 외: creationExtras
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
