package app.ui.report

import alertdialog.ReportDialogItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R
import kotlinx.collections.immutable.ImmutableList

/**
 * A report dialog: the reasons in [items], one to pick, then submit. [title] and [description]
 * replace the dialog's own title and add a line above the reasons where given. Submit hands the
 * picked reason to [onSubmit] and is enabled once one is picked; cancel and a dismiss call
 * [onCancel].
 */
@Composable
fun ReportDialog(
    items: ImmutableList<ReportDialogItem>,
    title: String?,
    description: String?,
    onSubmit: (ReportDialogItem) -> Unit,
    onCancel: () -> Unit,
) {
    val picked = remember(items) { mutableStateOf<ReportDialogItem?>(null) }
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title ?: stringResource(R.string.dialog_report_title)) },
        text = {
            Column {
                if (description != null) Text(description)
                items.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(selected = picked.value == item, onClick = { picked.value = item }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = picked.value == item, onClick = null)
                        Text(item.reason)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { picked.value?.let(onSubmit) }, enabled = picked.value != null) {
                Text(stringResource(R.string.submit))
            }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.common_cancel)) } },
    )
}
