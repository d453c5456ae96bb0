package dialogs

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** A dialog's confirm button labelled with the string [textRes]; a tap runs [onClick]. */
@Composable
fun ConfirmButton(textRes: Int, onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF007A))) {
        Text(stringResource(textRes), color = Color.White)
    }
}
