package app.ui.report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.ReportReasonItem
import com.prinovio.loki.R
import kotlinx.collections.immutable.ImmutableList

/**
 * A bottom sheet that asks why the content is reported: [title] and [description] (the report
 * texts where null) over one row per reason; a tap on a row gives its reason to [onSelect], a
 * dismiss of the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportReasonSheet(
    reasons: ImmutableList<ReportReasonItem>,
    title: String?,
    description: String?,
    onSelect: (ReportReasonItem) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text(text = title ?: stringResource(R.string.report_menu_report), modifier = Modifier.padding(16.dp))
            Text(
                text = description ?: stringResource(R.string.report_screen_description),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            reasons.forEach { reason ->
                Text(
                    text = reason.title,
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(reason) }.padding(16.dp),
                )
            }
        }
    }
}
