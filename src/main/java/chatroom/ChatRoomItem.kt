package chatroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prinovio.loki.R
import typography.AppTypography

/** What a row of the chat list asks for: open its room, leave (delete) it, mute it or unmute it. */
enum class ChatRoomAction { OPEN, LEAVE, HOST, INVITE }

/**
 * One chat room of the chat list, in the character's colours: [name], the last message
 * ([subtitle]) and [time]. A tap opens the room (OPEN); below, a button mutes the room (HOST) or,
 * when [isMuted], unmutes it (INVITE), and one leaves it (LEAVE). [hostName], [badge] and
 * [category] are shown beside the name when given.
 */
@Composable
fun ChatRoomItem(
    name: String,
    subtitle: String,
    hostName: String?,
    time: String,
    textColor: Color,
    backgroundColor: Color,
    isMuted: Boolean,
    badge: String?,
    category: String?,
    onAction: (ChatRoomAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable { onAction(ChatRoomAction.OPEN) }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = name, modifier = Modifier.weight(1f), style = AppTypography.title.copy(color = textColor))
            listOfNotNull(hostName?.takeIf { it != name }, badge, category?.takeIf { it.isNotEmpty() }).forEach {
                Text(text = it, modifier = Modifier.padding(start = 4.dp), style = AppTypography.caption.copy(color = textColor))
            }
            Text(text = time, modifier = Modifier.padding(start = 12.dp), style = AppTypography.caption.copy(color = textColor))
        }
        Text(
            text = subtitle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.body.copy(color = textColor),
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (isMuted) {
                TextButton(onClick = { onAction(ChatRoomAction.INVITE) }) {
                    Text(text = stringResource(R.string.chat_room_unmute), color = textColor)
                }
            } else {
                TextButton(onClick = { onAction(ChatRoomAction.HOST) }) {
                    Text(text = stringResource(R.string.chat_room_mute), color = textColor)
                }
            }
            TextButton(onClick = { onAction(ChatRoomAction.LEAVE) }) {
                Text(text = stringResource(R.string.menu_leave_broadcast), color = textColor)
            }
        }
    }
}
