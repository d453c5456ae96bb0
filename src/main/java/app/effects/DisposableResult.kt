package app.effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.home2.NotificationSettingsViewModel
import app.home2.saveNotificationSettings
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * What a DisposableEffect undoes when it leaves the composition; [kind] selects it:
 * 12 removes the lifecycle observer [second] from the owner [first], 13 removes the global layout
 * listener [second] from the view [first], 14 saves the notification settings of the view model
 * [second] when the settings screen is left ([first] is the settings state the screen showed).
 */
class DisposableResult(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : DisposableEffectResult {

    /** The view-first form, used for a view and its global layout listener. */
    constructor(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener, kind: Int) :
        this(kind, view, listener)

    override fun dispose() {
        when (kind) {
            12 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            13 -> (first as View).viewTreeObserver
                .removeOnGlobalLayoutListener(second as ViewTreeObserver.OnGlobalLayoutListener)
            else -> {
                val viewModel = second as NotificationSettingsViewModel
                // The screen's view model is cleared as the screen leaves, so the save does not
                // stop with its scope.
                viewModel.viewModelScope.launch(NonCancellable) { viewModel.saveNotificationSettings() }
            }
        }
    }
}
