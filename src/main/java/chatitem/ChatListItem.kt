/*
 * Shows one chat of the character tab's list and gives it two entry points. One takes a composer
 * and a changed int, as its restart lambda calls it. The other is the composable content itself,
 * which draws the row. The first simply forwards its arguments to the second. The content ignores
 * createdAt and updatedAt, and it reports taps only through onAction.
 */
package chatitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.character.screen.ChatClick
import app.character.screen.ChatItemAction
import app.character.screen.ProfileClick
import coil.compose.AsyncImage
import U.callComposable

/** [ChatListItem] as its restart lambda (app.character.screen.ChatSheetContent) calls it, with an explicit composer. */
fun ChatListItem(
    profileImageUrl: String,
    characterName: String,
    lastChat: String,
    subtitle: String?,
    createdAt: Long,
    updatedAt: Long,
    isSelected: Boolean,
    avatarStyle: Modifier,
    tagline: String?,
    onAction: (ChatItemAction) -> Unit,
    composer: Composer?,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = callComposable(composer!!) {
    // composer must not be null, or the !! throws before anything is drawn. changed is dropped,
    // and every other argument goes on unchanged.
    ChatListItem(profileImageUrl, characterName, lastChat, subtitle, createdAt, updatedAt, isSelected, avatarStyle, tagline, onAction)
}

/**
 * One chat of the list: the character's picture (a tap sends ProfileClick), its name with the
 * [tagline] and [subtitle] when given, and the last message; a tap on the row sends ChatClick. A
 * selected row is drawn on a lighter surface.
 */
@Composable
@JvmName("ChatListItemContent")
fun ChatListItem(
    profileImageUrl: String,
    characterName: String,
    lastChat: String,
    subtitle: String?,
    @Suppress("UNUSED_PARAMETER") createdAt: Long,
    @Suppress("UNUSED_PARAMETER") updatedAt: Long,
    isSelected: Boolean,
    avatarStyle: Modifier,
    tagline: String?,
    onAction: (ChatItemAction) -> Unit,
) {
    // clickable comes before padding, so the whole 12 dp padded area opens the chat; a selected
    // row uses the lighter 0xFF3A3A3A instead of 0xFF2A2A2A.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) Color(0xFF3A3A3A) else Color(0xFF2A2A2A))
            .clickable { onAction(ChatClick) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's avatarStyle is applied outermost. The image's own clickable takes taps on
        // the picture, so those send ProfileClick and not ChatClick.
        AsyncImage(
            model = profileImageUrl,
            contentDescription = null,
            modifier = avatarStyle.size(56.dp).clip(RoundedCornerShape(20.dp)).clickable { onAction(ProfileClick) },
            contentScale = ContentScale.Crop,
        )
        // Name, optional subtitle and last message stack with 4 dp between them.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null tagline is dropped before joining: "Mina" alone, or "Mina Barista" with a
            // tagline.
            Text(listOfNotNull(characterName, tagline).joinToString(" "), color = Color.White, maxLines = 1)
            // Only a null subtitle removes the line; an empty string still takes a line.
            if (subtitle != null) Text(subtitle, color = Color.White, maxLines = 1)
            // The last message may wrap to two lines and is cut with an ellipsis beyond that.
            Text(lastChat, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
