/*
 * Renders the chat room as a reverse-laid-out lazy list whose items come from chatRoomItems, and
 * turns background taps into onBackgroundTapped. Scroll position and scrolling state reach the
 * items as derived states. Several inputs arrive as lambdas, so they are read only where the items
 * use them.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.avatar.state.ChatRoomScreenState

@Composable
fun ChatScreen(
    chatRoomScreenState: ChatRoomScreenState,
    generativeAiCaution: String,
    modifier: Modifier,
    opponentInputting: () -> Boolean,
    forceVisible: () -> Boolean,
    scheduledToScrollToLatest: () -> Boolean,
    lazyListState: LazyListState,
    onEvent: ChatScreenCallbacks,
) {
    // With reverseLayout, index 0 is the newest item at the bottom, so this is true while the
    // newest message is the first visible one; derivedStateOf recomposes readers only when the
    // boolean flips.
    val isAtLatest = remember { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }
    val isScrollInProgress = remember { derivedStateOf { lazyListState.isScrollInProgress } }

    val interactionState = chatRoomScreenState.interactionState
    val viewMode = interactionState.viewMode
    // Keyed on viewMode so isDischarged is re-evaluated only when the mode changes.
    val discharged = remember(viewMode) { interactionState.viewMode.isDischarged() }

    // The list is laid out in reverse so the latest message sits at the bottom.
    LazyColumn(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { onEvent.onBackgroundTapped() })
        },
        state = lazyListState,
        contentPadding = PaddingValues(top = 186.dp),
        reverseLayout = true,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        chatRoomItems(
            chatRoomScreenState,
            discharged,
            forceVisible,
            scheduledToScrollToLatest,
            opponentInputting,
            onEvent,
            generativeAiCaution,
            isAtLatest,
            isScrollInProgress,
        )
    }
}
