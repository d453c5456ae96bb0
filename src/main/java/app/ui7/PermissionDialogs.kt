package app.ui7

import U.callComposable
import android.Manifest
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.permission.RequestNotificationPermission
import com.prinovio.loki.R

/*
 * Two-answer composables that app/ui/callbacks/CallbackLambda restarts with an explicit composer:
 * [onGranted]/[onConfirm] is the first answer, [onDenied]/[onCancel] the second.
 */

/** Asks for the notification permission (app.permission's request); the answer runs [onGranted] or [onDenied]. */
@Suppress("UNUSED_PARAMETER")
fun RequestNotificationPermission(onGranted: () -> Unit, onDenied: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { RequestNotificationPermission(null) { granted -> if (granted) onGranted() else onDenied() } }

/** Asks for the permission to read the user's images; the answer runs [onGranted] or [onDenied]. */
@Suppress("UNUSED_PARAMETER")
fun RequestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        RequestNotificationPermission(permission) { granted -> if (granted) onGranted() else onDenied() }
    }

/** "Are you sure?" with Confirm ([onConfirm]) and Cancel ([onCancel], and a dismissal). */
@Suppress("UNUSED_PARAMETER")
fun ConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        AlertDialog(
            onDismissRequest = onCancel,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.common_confirm)) } },
            dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.common_cancel)) } },
            title = { Text(stringResource(R.string.confirm_words)) },
            text = { Text(stringResource(R.string.confirm_words_sub)) },
        )
    }
