/*
 * Lays the presets out as one horizontally scrolling row of suggestion chips, each labelled with
 * its message.
 */
package app.ui.suggestion

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinovio.loki.domain.chat.model.ChatPreset

/** The preset replies of the room's scenario; a tap sends one through [onClick]. */
@Composable
fun SuggestionRow(items: List<ChatPreset>, onClick: (ChatPreset) -> Unit, modifier: Modifier) {
    // Padding comes after horizontalScroll, so the 8 dp edge gap scrolls with the chips. The
    // remembered scroll position is lost if the row leaves composition.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list draws an empty row. A tap hands that chip's preset to onClick unchanged.
        items.forEach { preset ->
            SuggestionChip(onClick = { onClick(preset) }, label = { Text(preset.message) })
        }
    }
}
