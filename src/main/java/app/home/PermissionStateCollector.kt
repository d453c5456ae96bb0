/*
 * Handles alarm preview events as they arrive. Results go to the navigation handler, and the
 * overlay settings page opens through the activity result launcher. All other work is launched as
 * intents or coroutines on AlarmTtsViewModel or TtsSelectionViewModel. Every branch starts its
 * work and returns without waiting for it. Preview chooses between the preview sheet, a permission
 * notice sheet and the purchase pop-up, based on whether an overlay is needed and whether it is
 * allowed.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmScheduler
import app.alarm.preview.event.AlarmPreviewEvent
import app.alarm.preview.event.BackClicked
import app.alarm.preview.event.DoneClicked
import app.alarm.preview.event.OverlayPermissionRequested
import app.alarm.preview.event.PreviewClicked
import app.alarm.preview.event.ResetClicked
import app.alarm.preview.event.TtsProductChanged
import app.alarm.preview.result.BackResult
import app.alarm.preview.result.DoneResult
import alarm.tts2.ResetSelectionFlow
import alarm.tts2.SelectTtsProduct
import app.alarm.tts.TtsSelectionViewModel
import app.navigation.NavResultHandler
import kotlinx.coroutines.launch

class PermissionStateCollector(
    private val onResult: NavResultHandler,
    private val activity: ComponentActivity,
    private val permissionLauncher: ActivityResultLauncher<Intent>,
    private val viewModel: AlarmTtsViewModel,
    private val ttsViewModel: TtsSelectionViewModel
) : suspend (AlarmPreviewEvent) -> Unit {
    override suspend fun invoke(event: AlarmPreviewEvent) {
        when (event) {
            DoneClicked -> {
                onResult(DoneResult)
            }
            OverlayPermissionRequested -> {
                // The package URI points the settings screen at this app's own overlay toggle; the
                // outcome arrives at the launcher's callback, not here.
                val uri = Uri.parse("package:${activity.packageName}")
                val intent = Intent(
                    android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri
                )
                permissionLauncher.launch(intent)
            }
            PreviewClicked -> {
                val context = activity
                // When no overlay permission is needed, the purchase pop-up is launched instead of
                // either sheet.
                if (AlarmScheduler.needsOverlayPermission(context)) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Overlay permission is only checked on Android 10 and above
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        // For example, on Android 10 with the permission off, the permission
                        // notice sheet is shown instead of the preview.
                        val canDrawOverlays = Settings.canDrawOverlays(context)
                        if (canDrawOverlays) viewModel.showAlarmPreviewSheet()
                        else viewModel.showPermissionDeniedNoticeSheet()
                    } else {
                        // Below Android 10 the preview sheet opens without consulting
                        // canDrawOverlays.
                        viewModel.showAlarmPreviewSheet()
                    }
                } else {
                    viewModel.launchTask(true, ShowPurchasePopUp())
                }
            }
            BackClicked -> {
                // The result is reported first; navigation then runs as an intent of the view model,
                // apart from this collector's coroutine.
                onResult(BackResult)
                viewModel.launchTask(true, ApplyNavigationLambda())
            }
            ResetClicked -> {
                // Only the TTS selection view model resets; this screen's state is not reduced
                // here.
                ttsViewModel.launchInScope(true, ResetSelectionFlow())
            }
            is TtsProductChanged -> {
                // The three steps below start in this order but run concurrently, so the selection
                // may not be stored yet when the state emit or product effect runs.
                ttsViewModel.launchInScope(true, SelectTtsProduct(ttsViewModel, event.ttsProduct))
                viewModel.launchTask(true, StateEmitTenContinuation())
                // Launched straight in the view model scope rather than through launchTask, so it
                // is not an Orbit intent.
                viewModel.viewModelScope.launch(block = ProductSelectEffect(viewModel, event.ttsProduct))
            }
        }
    }
}
