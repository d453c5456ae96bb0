/*
 * Shows one clickable status message from a string resource as white text on a rounded dark pill.
 */
package episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A status message, the string [messageRes], on a dark pill; a tap on it runs [onClick]. */
@Composable
fun showStatusMessage(messageRes: Int, onClick: () -> Unit) {
    // The background and the click come before the padding, so the pill and its tap area both take
    // in the 16 by 8 dp padding, and RoundedCornerShape(50) rounds the ends at half the height.
    Text(
        stringResource(messageRes),
        color = Color.White,
        modifier = Modifier
            .background(Color(0xCC1B1B1B), RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
