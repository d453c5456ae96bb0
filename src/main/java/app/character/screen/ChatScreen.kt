/*
 * Composes the chat room list screen from HomeViewModel state. The list shows a fixed invite entry
 * followed by one row per participant, with a search button above and an empty-state text below.
 * Row actions write into three remembered dialog states, and each confirmation dialog shows while
 * its state is non-null and clears it on confirm or dismiss. Lifecycle and list effects ask the
 * view model to refresh, load more or retry, and the list scrolls to the top when the fetch state
 * returns to Default.
 */
package app.character.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.prinovio.loki.R
import app.character.screen.DialogConfirmAction
import feedback.ErrorMessage
import feedback.FetchStateIndicator
import app.download.RelativeTimeFormatter
import model.Participant
import app.onboarding.nav.InviteNavResultHandler
import app.inviteactions.InviteClickActions
import app.inviteui.InviteItem
import app.screen.OpenChatRoomListSearch
import app.ui.throttledClickable
import paging.OnListEndReached
import app.events.FetchState
import theme.ScreenBackground
import theme.SecondaryText
import typography.AppTypography
import java.util.Locale

@Composable
fun ChatScreenContent(
    callbacks: InviteNavResultHandler,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val listState = rememberLazyListState()
    val roomListState = rememberLazyListState()
    // homeState is collected with lifecycle awareness. uiState is kept as a State object so that
    // ChatRoomItemContent can read its current value while composing each row.
    val chatRooms by viewModel.homeState.collectAsStateWithLifecycle()
    val sharedHomeState = viewModel.uiState.collectAsState()
    val timeFormatter = RelativeTimeFormatter(LocalContext.current)
    // null means the dialog is hidden. A String room id here opens the leave dialog.
    val roomDialogState = remember { mutableStateOf<String?>(null) }
    // Holds a room id paired with its title for the host dialog; the same shape is used for the
    // invite dialog below.
    val hostDialogState = remember { mutableStateOf<Pair<String, String>?>(null) }
    val inviteDialogState = remember { mutableStateOf<Pair<String, String>?>(null) }
    // derivedStateOf reads State values, so these update without remember keys and only trigger
    // recomposition when the boolean result changes.
    val isUpToDate = remember { derivedStateOf { sharedHomeState.value.fetchState == FetchState.Default } }
    val isEmpty = remember { derivedStateOf { chatRooms.participants.participants.isEmpty() } }
    // Rows are keyed by room id. Compose lazy lists throw on duplicate keys, so ids must be unique
    // within one list.
    val roomKey: (Participant) -> Any = { room -> room.id }
    // Reruns only when the flag flips. A change from Loading to Default scrolls to the first item,
    // while staying on Default does nothing.
    LaunchedEffect(isUpToDate.value) {
        if (isUpToDate.value) {
            roomListState.scrollToItem(0)
        }
    }
    // Runs on every resume, including the first one after the screen appears, so data is refreshed
    // each time the screen comes back.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refresh()
    }
    OnListEndReached(roomListState, 0) {
        viewModel.loadMore()
    }
    Column(
        modifier = modifier
            .background(ScreenBackground)
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize(),
    ) {
        // The chat room list search, a route of the root graph.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = { callbacks(OpenChatRoomListSearch) }) {
                Icon(painterResource(R.drawable.ic_search), contentDescription = stringResource(R.string.chat_search_hint), tint = Color.Unspecified)
            }
        }
        LazyColumn(
            state = roomListState,
            contentPadding = PaddingValues(16.dp),
        ) {
            // The invite entry leads the list, as the list's item content (app.gacha.ui.FeedComposables
            // kind 13) draws it.
            item {
                // Remembered on callbacks, so the click handler stays the same across
                // recompositions unless callbacks changes.
                val onClick = remember(callbacks) { InviteClickActions(callbacks, 1) }
                InviteItem(Modifier.padding(bottom = 16.dp).throttledClickable(onClick = onClick))
            }
            // Copying the list gives item count, keys and row content one snapshot for this
            // composition, so an index always points to the same room in all three.
            val rooms = ArrayList(chatRooms.participants.participants)
            val itemContent = ChatRoomItemContent(
                rooms = rooms,
                timeFormatter = timeFormatter,
                callbacks = callbacks,
                userState = sharedHomeState,
                roomState = roomDialogState,
                hostState = hostDialogState,
                uiState = inviteDialogState,
            )
            items(
                count = rooms.size,
                key = { index -> roomKey(rooms[index]) },
            ) { index ->
                itemContent(this, index)
            }
        }
        // weight(1f) gives the empty text the height left in the Column under the list. The invite
        // entry still shows above it.
        if (isEmpty.value) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Text(
                    text = stringResource(2131951895),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.body.copy(color = SecondaryText),
                )
            }
        }
    }
    // Shows the current fetch state. Its callback triggers viewModel.retry.
    FetchStateIndicator(sharedHomeState.value.fetchState) {
        viewModel.retry()
    }
    // Dismissing the message clears the error in the view model, which hides it.
    ErrorMessage(sharedHomeState.value.error) {
        viewModel.clearError()
    }
    // Confirming leaves the room by its id, and then both buttons set the state back to null so
    // the dialog closes.
    roomDialogState.value?.let { roomId ->
        DialogConfirmAction(
            title = stringResource(R.string.menu_leave_room_title),
            description = stringResource(R.string.menu_leave_room_description),
            confirm = stringResource(R.string.menu_leave_broadcast),
            dismiss = stringResource(R.string.saved_message),
            confirmSelected = {
                viewModel.leaveRoom(roomId)
                roomDialogState.value = null
            },
            dismissSelected = { roomDialogState.value = null },
        )
    }
    hostDialogState.value?.let { pair ->
        val hostName = pair.second
        // pair.second is the room title stored by the HOST action. It is put into the menu_host
        // format string using the device's default locale.
        val message = String.format(Locale.getDefault(), stringResource(R.string.menu_host), hostName)
    DialogConfirmAction(
        title =stringResource(R.string.menu_me_number),
            description = message,
            confirm = stringResource(R.string.menu_host_invite_code),
            dismiss =stringResource(R.string.saved_message), confirmSelected = {
                viewModel.acceptHost(pair.first, hostName)
                hostDialogState.value = null
            },
            dismissSelected = { hostDialogState.value = null })
    }
    inviteDialogState.value?.let { inviteItem ->
        val message = String.format(Locale.getDefault(), stringResource(R.string.menu_host_requested), inviteItem.second)
        DialogConfirmAction(
            title = stringResource(R.string.profile_loading),
            description = message,
            confirm = stringResource(R.string.status_skill),
            dismiss = stringResource(R.string.saved_message),
            confirmSelected = {
                viewModel.acceptInvite(inviteItem.first, inviteItem.second)
                inviteDialogState.value = null
            },
            dismissSelected = { inviteDialogState.value = null },
        )
    }
}

/**
 * Wraps the list screen so that system back goes to callbacks.onBack instead of the default
 * handling. The view model comes from hiltViewModel.
 */
@Composable
fun ChatScreenWithDialog(
    callbacks: InviteNavResultHandler,
) {
    BackHandler {
        callbacks.onBack()
    }
    ChatScreenContent(callbacks = callbacks)
}
