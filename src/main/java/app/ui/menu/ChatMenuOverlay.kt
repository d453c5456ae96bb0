package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat3.ChatRoomViewModel
import com.prinovio.loki.R

/**
 * The view model of the room on the screen, where the route gets it under a key of its own (the room
 * that the route resolves); without it, the back stack entry's view model.
 */
val LocalChatRoomViewModel = compositionLocalOf<ChatRoomViewModel?> { null }

/**
 * The room's energy charge over the screen while the room's view model holds the server's energy
 * packs: [title] (the character) and the packs with their gem prices; a picked pack is charged
 * through [onSelect], a tap outside closes it through [onDismiss].
 */
@Composable
fun ChatMenuOverlay(
    roomId: () -> String,
    onSelect: () -> Unit,
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    viewModel: ChatRoomViewModel = LocalChatRoomViewModel.current ?: hiltViewModel(),
) {
    val packs by viewModel.energyPacks.collectAsStateWithLifecycle()
    val selected by viewModel.selectedPack.collectAsStateWithLifecycle()
    val items = packs ?: return
    Box(modifier = modifier.background(Color(0x99000000)).clickable(onClick = onDismiss), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color(0xFF1F1F1F))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = title + " · " + stringResource(R.string.chat_menu_charge), color = Color.White)
            items.forEach { pack ->
                val picked = pack == selected
                Text(
                    text = pack.title + " · " + pack.gem,
                    modifier = Modifier.fillMaxWidth()
                        .background(if (picked) Color(0xFF474747) else Color.Transparent)
                        .clickable { viewModel.selectedPack.value = pack }
                        .padding(12.dp),
                    color = Color.White,
                )
            }
            TextButton(onClick = onSelect, enabled = selected != null, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.chat_energy_charge))
            }
        }
    }
}
