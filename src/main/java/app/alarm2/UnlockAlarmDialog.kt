package app.alarm2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/**
 * The dialog that unlocks voice alarms with a membership (app/compose/DelegatingComposable's last
 * kind): its "Join membership" and its dismissal run [onAction], the only answer it is handed.
 */
@Composable
fun UnlockAlarmDialog(onAction: () -> Unit) = AlertDialog(
    onDismissRequest = onAction,
    confirmButton = { TextButton(onClick = onAction) { Text(stringResource(R.string.alarm_membership_join)) } },
    text = { Text(stringResource(R.string.alarm_membership_description)) },
)
