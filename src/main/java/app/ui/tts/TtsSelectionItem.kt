/*
 * Draws one voice row of the TTS selection, handing its Compose content to callComposable with the
 * given composer; changed goes unused.
 */
package app.ui.tts

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R

/**
 * A voice of the TTS selection (app/ui/callbacks/CallbackLambda kind 4): its row's tap selects it
 * ([onSelect]), its Preview button plays it ([onPreview]).
 */
@Suppress("UNUSED_PARAMETER")
fun renderTtsSelectionItem(onSelect: () -> Unit, onPreview: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        // clickable comes before padding, so the padded area is also part of the tap target that
        // runs onSelect.
        Row(Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label all the width the Preview button leaves; the label is one
            // fixed string, the same for each row.
            Text(stringResource(R.string.chat_menu_voice), Modifier.weight(1f), color = Color.White)
            TextButton(onClick = onPreview) { Text(stringResource(R.string.alarm_tts_preview)) }
        }
    }
