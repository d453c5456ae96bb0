/*
 * Shows a scenario offer as one composable: the caller's modifier gets a rounded translucent dark
 * background, a click handler that passes the message on, and side padding.
 */
package scenario

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.ChatItem
import app.chat.ScenarioTriggerMessage

/** A scenario that the character offers: its text on a bar; a tap hands the message to [onSelect]. */
@Composable
fun ScenarioTriggerBar(message: ScenarioTriggerMessage, onSelect: (ChatItem) -> Unit, modifier: Modifier) {
    // Background and clickable come before padding, so both the drawn bar and the tap area take in
    // the horizontal padding; the padding only insets the text.
    Box(
        modifier = modifier
            .background(Color(0xCC1F1F1F), RoundedCornerShape(12.dp))
            .clickable { onSelect(message) }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // One line with an ellipsis keeps the bar the same height, however long the scenario text
        // is.
        Text(text = message.message, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
