/*
 * Lays out a full-width row for a chat preset, with the preset's message on the left and an icon
 * on the right. For non-premium users the row is still composed but contains nothing, so it takes
 * no visible content.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.appTypography
import com.prinovio.loki.domain.chat.model.ChatPreset

@Composable
fun ChatPresetContent(
    isPremium: Boolean,
    preset: ChatPreset,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPremium) {
            Text(
                text = preset.message,
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = appTypography.body
            )
            Icon(
                painter = painterResource(2131231166),
                contentDescription = null,
                tint = Color(4294901882L)
            )
        }
    }
}
