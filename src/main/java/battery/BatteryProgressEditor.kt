package battery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/** The energy's charge button ("Charge", app/compose/DelegatingComposable kind 2); a tap runs [onAction]. */
@Composable
fun BatteryProgressEditor(onAction: () -> Unit) = Button(onClick = onAction) { Text(stringResource(R.string.chat_energy_charge)) }

/** The energy's charge sheet: its title over the charge button (kind 3); the button runs [onAction]. */
@Composable
fun BatteryProgressEditorSheet(onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.chat_menu_charge), color = Color.White)
        BatteryProgressEditor(onAction)
    }
}
