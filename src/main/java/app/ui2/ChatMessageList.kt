package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import app.chat.ChatMessage
import app.chat.ImageChatItem
import app.chat.MessageState
import app.chat.UserMessage
import app.chatroom.model.ChatRoomScreen
import app.chat3.ChatHostViewModel
import com.prinovio.loki.R

/** The room's top bar height in dp, which the message list leaves free above it. */
const val chatTopInset: Int = 56

/**
 * The room's messages, the newest at the bottom: the user's on the right, the character's on the
 * left, a failed send marked under it; while the character types, [pendingText] stands as its
 * next bubble; a character's image shows under its text. A tap on a message (or its image) goes to
 * [onMessageClick] with its index; a drag by the user goes to [onUserScroll].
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
            item(key = "pending") { Bubble(pendingText, fromUser = false, failed = false, onClick = {}) }
        }
        itemsIndexed(room.messages.items, key = { _, message -> message.id }) { index, message ->
            val fromUser = message is UserMessage
            val image = (message as? ImageChatItem)?.imageChat?.image
            Column {
                Bubble(
                    message.message,
                    fromUser,
                    failed = (message as? UserMessage)?.messageState == MessageState.FAILURE,
                    onClick = { onMessageClick(message, index) },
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
private fun Bubble(text: String, fromUser: Boolean, failed: Boolean, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = if (fromUser) Alignment.End else Alignment.Start) {
        Text(
            text = text,
            modifier = Modifier
                .background(if (fromUser) Color(0xFF474747) else Color(0xCC1F1F1F), RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
        )
        if (failed) Text(text = stringResource(R.string.retry_heading), color = Color(0xFFFF4044))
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
