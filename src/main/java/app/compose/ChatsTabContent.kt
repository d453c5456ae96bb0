package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.character.screen.leaveChatRoom
import characterhome.CharacterHomeViewModel
import coil.compose.AsyncImage
import com.prinovio.loki.R
import state.Participants

/**
 * The chats tab: the user's chat rooms that [viewModel] holds, each with its character's image and
 * name and the last message, a switch that mutes or unmutes the character's rooms and a button that
 * leaves the room. Without rooms it says that there are no chats yet.
 */
@Composable
fun ChatsTabScreen(
    modifier: Modifier = Modifier,
    viewModel: CharacterHomeViewModel = hiltViewModel(),
) {
    val homeState by viewModel.sharedHomeState.collectAsStateWithLifecycle()
    val rooms = homeState.participants as? Participants
    if (rooms.isNullOrEmpty()) {
        Box(modifier = modifier.fillMaxSize()) {
            Text(text = stringResource(R.string.chat_list_empty), modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Room ids are the keys, so an updated list keeps each row with its room.
        items(rooms.entries, key = { it.id }) { room ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AsyncImage(
                    model = room.characterImage,
                    contentDescription = room.characterName,
                    modifier = Modifier.size(48.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = room.characterName)
                    Text(text = room.lastMessage, maxLines = 1)
                }
                // The view model keeps the mute state per character, in the rooms' follow flag.
                Switch(
                    checked = room.isFollowing,
                    onCheckedChange = { muted ->
                        if (muted) viewModel.muteChatRoom(room.characterId) else viewModel.unmuteChatRoom(room.characterId)
                    },
                )
                TextButton(onClick = { viewModel.leaveChatRoom(room.id) }) {
                    Text(text = stringResource(R.string.menu_leave_broadcast))
                }
            }
        }
    }
}
