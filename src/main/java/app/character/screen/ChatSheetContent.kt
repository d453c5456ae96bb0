/*
 * Wraps all arguments of a chat list item in a function object that takes a composer and an int,
 * so calling it draws the same item again with the stored values.
 */
package app.character.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import chatitem.ChatListItem

class ChatSheetContent(
    private val profileImageUrl: String,
    private val characterName: String,
    private val lastChat: String,
    private val subtitle: String?,
    private val createdAt: Long,
    private val updatedAt: Long,
    private val isSelected: Boolean,
    private val avatarStyle: Modifier,
    private val tagline: String?,
    private val onAction: (ChatItemAction) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    // Re-runs the item on recomposition with the forced-restart flag set.
    override operator fun invoke(composer: Composer?, force: Int) {
        // The stored change flags get their lowest bit set by "changed or 1" before
        // updateChangedFlags adjusts them; for example, a stored 0b110 is passed on as 0b111.
        ChatListItem(
            profileImageUrl,
            characterName,
            lastChat,
            subtitle,
            createdAt,
            updatedAt,
            isSelected,
            avatarStyle,
            tagline,
            onAction,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
