package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.avatar.state.AvatarState
import app.chat.ChatItem
import app.chat.ChatMessage
import app.chat.ImageChatItem
import app.chat.MessageState
import app.chat.UserMessage
import app.chatroom.model.ChatRoomScreen
import app.chat3.ChatHostViewModel
import com.prinovio.loki.R
import useraction.PlayTTS

/** The room's top bar height in dp, which the message list leaves free above it. */
const val chatTopInset: Int = 56

/**
 * The room's messages, the newest at the bottom: the user's on the right, the character's on the
 * left, a failed send marked under it; while the character types, [pendingText] stands as its
 * next bubble; a character's image shows under its text. A tap on a message (or its image) goes to
 * [onMessageClick] with its index; a drag by the user goes to [onUserScroll]. A character's message
 * with a voice shows its play state; its play control, while PLAYABLE, sends [onAction] PlayTTS.
 */
@Composable
fun ChatMessageList(
    room: ChatRoomScreen,
    pendingText: String?,
    modifier: Modifier,
    isLoading: () -> Boolean,
    onUserScroll: () -> Unit,
    roomId: () -> String,
    listState: LazyListState,
    onMessageClick: (ChatMessage, Int) -> Unit,
    onAction: (Any) -> Unit,
) {
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) onUserScroll()
    }
    if (room.messages.size == 0 && pendingText == null) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.chat_placeholder_start), color = Color.White)
        }
        return
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        reverseLayout = true,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (pendingText != null) {
            item(key = "pending") { Bubble(pendingText, fromUser = false, failed = false, playState = null, onClick = {}) }
        }
        itemsIndexed(room.messages.items, key = { _, message -> message.id }) { index, message ->
            val fromUser = message is UserMessage
            val image = (message as? ImageChatItem)?.imageChat?.image
            Column {
                Bubble(
                    message.message,
                    fromUser,
                    failed = (message as? UserMessage)?.messageState == MessageState.FAILURE,
                    playState = (message as? ChatItem)?.extra,
                    onClick = { onMessageClick(message, index) },
                    onPlay = { if (message is ChatItem && message.extra == AvatarState.PLAYABLE) onAction(PlayTTS(message.id)) },
                )
                if (image != null) {
                    AsyncImage(
                        model = image.previewUrl ?: image.mediumUrl,
                        contentDescription = stringResource(R.string.chat_image),
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .size(172.dp, 230.dp)
                            .clickable { onMessageClick(message, index) },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}

@Composable
private fun Bubble(text: String, fromUser: Boolean, failed: Boolean, playState: AvatarState?, onClick: () -> Unit, onPlay: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = if (fromUser) Alignment.End else Alignment.Start) {
        Row(
            modifier = Modifier
                .background(if (fromUser) Color(0xFF474747) else Color(0xCC1F1F1F), RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, modifier = Modifier.weight(1f, fill = false), color = Color.White)
            if (playState != null && playState != AvatarState.NOT_PLAYABLE) PlayControl(playState, onPlay)
        }
        if (failed) Text(text = stringResource(R.string.retry_heading), color = Color(0xFFFF4044))
    }
}

/** A message's voice: a play button while PLAYABLE, a spinner while LOADING, shown playing while PLAYING. */
@Composable
private fun PlayControl(state: AvatarState, onPlay: () -> Unit) {
    val description = stringResource(
        when (state) {
            AvatarState.LOADING -> R.string.chat_voice_loading
            AvatarState.PLAYING -> R.string.chat_voice_playing
            else -> R.string.chat_voice_play
        }
    )
    IconButton(onClick = onPlay, modifier = Modifier.padding(start = 4.dp).size(28.dp)) {
        if (state == AvatarState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp).semantics { contentDescription = description }, color = Color.White, strokeWidth = 2.dp)
        } else {
            Icon(Icons.Filled.PlayArrow, contentDescription = description, tint = if (state == AvatarState.PLAYING) Color(0xFF7FD8FF) else Color.White)
        }
    }
}

/**
 * The options of a message of the room [roomId]: the sheet that rates the reply [chatId]
 * ([ChatRoomSheet]); a sent rating runs [onSuccess], a closed sheet [onDismiss].
 */
@Composable
fun MessageOptionDialog(
    roomId: String,
    chatId: String,
    position: Int,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    viewModel: ChatHostViewModel?,
) {
    if (viewModel == null) {
        ChatRoomSheet(roomId, chatId, position, onSuccess, onDismiss, modifier ?: Modifier)
    } else {
        ChatRoomSheet(roomId, chatId, position, onSuccess, onDismiss, modifier ?: Modifier, viewModel)
    }
}
