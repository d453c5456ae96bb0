/*
 * Captures a chat row's display values, click handler and change flags so the row can be run later
 * as a (Composer, Int) function; each invoke forwards them, with the given composer, to
 * StateHolderFactory.ChatItem.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.gacha.StateHolderFactory

class ChatItemContent(
    val profileImageUrl: String,
    val characterName: String,
    val lastChat: String,
    val timeText: String?,
    val backgroundColor: Long,
    val contentColor: Long,
    val modifier: Modifier,
    val characterId: String?,
    val onClick: (Any?) -> Any?,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit before updateChangedFlags, which Compose reads as a forced
        // recomposition. The changed argument passed to invoke is not used.
        val flags = updateChangedFlags(changedFlags or 1)
        StateHolderFactory.ChatItem(
            profileImageUrl,
            characterName,
            lastChat,
            timeText,
            backgroundColor,
            contentColor,
            modifier,
            characterId,
            onClick,
            composer,
            flags
        )
    }
}
