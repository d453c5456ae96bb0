package membership

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.R

/** The membership card's close button: "Close", in the theme's colour; a tap closes the card (false: not joined). */
@Composable
fun CloseButton(onCloseClicked: (Boolean) -> Unit, theme: String) {
    TextButton(onClick = { onCloseClicked(false) }) {
        Text(stringResource(R.string.common_close), color = if (theme == "1") Color.DarkGray else Color.White)
    }
}
