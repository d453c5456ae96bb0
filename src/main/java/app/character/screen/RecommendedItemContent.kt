package app.character.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.RelativeTimeFormatter
import app.events.DefaultState
import chatitem.ChatListItem
import com.prinovio.loki.domain.policy.model.Banner
import home.HomeState
import home.Participant

/*
 * The pieces of the chat tab's recommended list (RecommendedListContent) that the build's chat list
 * state holds under other names.
 */

/** The recommended list's rows: the tab's chat rooms, in list order. */
val HomeState.recommendCharacters: List<Participant> get() = participants.participants

/** The banner under the recommended list: the chat list's banner. */
val HomeState.recommendListFooterBanner: Banner? get() = banner

/** A room's follow button: no room of the server turns it off. */
val Participant.isFollowDisabled: Boolean get() = false

/**
 * One row of the recommended list: the room's character, its last message and when it was sent;
 * its taps go through [RecommendedItemAction].
 */
fun RecommendedItemContent(
    characters: List<Participant>,
    timeFormatter: RelativeTimeFormatter,
    onMainAction: (MainAction) -> Unit,
    @Suppress("UNUSED_PARAMETER") baseState: MutableState<DefaultState>,
    showUnfollowDialog: MutableState<Pair<String, String>?>,
    showFollowDialog: MutableState<Pair<String, String>?>,
    showRemoveChatDialog: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val participant = characters[index]
    val onAction = remember(participant) {
        RecommendedItemAction(onMainAction, participant, showUnfollowDialog, showFollowDialog, showRemoveChatDialog)
    }
    ChatListItem(
        participant.characterImage,
        participant.characterName,
        participant.lastMessage,
        null,
        participant.lastTalkedAt,
        participant.lastTalkedAt,
        false,
        Modifier,
        // lastTalkedAt is in seconds, the formatter takes milliseconds.
        timeFormatter.formatTimeAgo(participant.lastTalkedAt * 1000),
        onAction,
    )
}
