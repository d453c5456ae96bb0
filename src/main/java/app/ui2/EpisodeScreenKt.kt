/*
 * Renders an episode chat room from ChatRoomViewModel state. EpisodeScreen hands off to
 * EpisodeContent, which collects many view-model flows, keeps local UI flags, and stacks a header,
 * background image, character stage, message list, input bar, dialogs and overlays inside a black
 * full-screen Box ordered by zIndex. User actions go back to the view model, often together with
 * the navigation handler. Side effects are keyed to state: loading on first composition, voice
 * playback when a URI arrives, read marking when the message count changes, and lifecycle pause
 * and resume hooks. Nearly all room content is composed only once chatRoom is non-null.
 */
package app.ui2

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.ChatMessage
import app.chat3.ChatRoomViewModel
import app.chatroom.model.CompactMode
import app.chatroom.model.TitleMode
import app.media.VoicePlayer
import app.navigation2.ResultNavigationHandler
import app.ui.LocalComponentActivity
import app.ui.chat.ChatDialogHost
import app.ui.chat.ChatHeaderMenu
import app.ui.chat.TitleBadge
import app.ui.common.NoticeSheet
import app.ui.common.VerticalSpacer
import app.ui.image.EncryptedImage
import app.ui.input.ChatInputBar
import app.ui.menu.ChatMenuOverlay
import app.ui.modifier.overlayPosition
import app.ui.overlay.CenterToast
import app.popup.PopupHost
import app.ui.overlay.ToastHost
import app.ui.stage.CharacterStage
import app.ui.suggestion.SuggestionRow
import app.ui.theme.appTypography
import app.ui.theme.textPrimaryColor
import app.ui.theme.headerTitle
import app.ui.theme.invoke
import kotlinx.coroutines.launch

@Composable
fun EpisodeScreen(navController: ResultNavigationHandler) {
    EpisodeContent(navController)
}

/**
 * The default view model comes from Hilt, scoped to the current ViewModelStoreOwner.
 */
@Composable
fun EpisodeContent(
    navController: ResultNavigationHandler,
    viewModels: ChatRoomViewModel = hiltViewModel()
) {
    // The `as` cast throws ClassCastException if the provided activity is not a ComponentActivity.
    // The activity is used for Toasts and passed to onPopupConfirm.
    val activity = LocalComponentActivity.current as ComponentActivity
    val keyboardController = LocalSoftwareKeyboardController.current
    // chatRoom and mainState start as null until their flows emit. A null chatRoom suppresses
    // everything in the room block below.
    val chatRoom by viewModels.chatRoomScreenFlow.collectAsStateWithLifecycle(null)
    val toastState by viewModels.toastFlow.collectAsStateWithLifecycle()
    val popupState by viewModels.popupFlow.collectAsStateWithLifecycle()
    val suggestionState by viewModels.suggestionFlow.collectAsStateWithLifecycle()
    val mainState by viewModels.mainStateFlow.collectAsStateWithLifecycle(null)
    val isLoading by viewModels.isLoadingFlow.collectAsStateWithLifecycle(false)
    // Flows read with collectAsState keep collecting while composed, even when the lifecycle is
    // below STARTED, unlike the collectAsStateWithLifecycle ones.
    val episode by viewModels.episodeState.collectAsState()
    val scrollIndex by viewModels.scrollIndexFlow.collectAsStateWithLifecycle()
    val replyState by viewModels.replyFlow.collectAsStateWithLifecycle()
    val voiceUri by viewModels.voiceUriFlow.collectAsStateWithLifecycle()
    val pendingText by viewModels.pendingTextFlow.collectAsStateWithLifecycle()
    val displaySettings by viewModels.displaySettingsState.collectAsState()
    val chatEvent by viewModels.chatEventState.collectAsState()
    val dialogState by viewModels.dialogState.collectAsState()
    val userProfile by viewModels.userProfileFlow.collectAsStateWithLifecycle()
    // Shared by the message list, the jump to item 0 on new messages, and the animated scroll to
    // scrollIndex.
    val listState = rememberLazyListState()

    var showOverlay by remember { mutableStateOf(false) }
    var overlayStartTime by remember { mutableLongStateOf(0L) }
    // Holds the clicked message and its list index. A non-null message here shows
    // MessageOptionDialog, and the dialog's dismiss callback clears it.
    var selectedMessage by remember { mutableStateOf<Pair<ChatMessage?, Int?>?>(null) }
    // Survives recreation and is flipped by the resume and pause effects inside the room block. It
    // decides whether a message-count change marks messages read.
    var isForeground by rememberSaveable { mutableStateOf(false) }
    // Toggled by tapping the stage unless the room is locked. When true, the title name is blanked
    // and the input column is hidden, unless the mode keeps input visible.
    var isMenuHidden by rememberSaveable { mutableStateOf(false) }
    var showCompleteToast by remember { mutableStateOf(false) }
    // Starts true, is replaced by isAutoScrollEnabled() when the input column appears, and is
    // cleared by the list's callback.
    var autoScroll by remember { mutableStateOf(true) }
    // derivedStateOf makes isReady change only when chatRoom switches between null and non-null,
    // not on every room update.
    val isReady by remember { derivedStateOf { chatRoom != null } }
    // Set from the popup content so that its action only runs once
    var pendingNavigation by remember(popupState) { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // One player per composition. It is paused and resumed with the lifecycle and released in the
    // DisposableEffect below.
    val voicePlayer = remember { VoicePlayer() }
    var isVoicePlaying by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { viewModels.loadChatRoom() }
    // Restarts on each new URI. It plays the URI and then asks the view model to clear it, so a
    // given emission is played once; null values are skipped.
    LaunchedEffect(voiceUri) {
        voiceUri?.let {
            voicePlayer.play(it)
            isVoicePlaying = true
            viewModels.clearVoiceUri()
        }
    }
    // Intercepts system back so it goes through the same popBackStack as the header arrow.
    BackHandler { navController.popBackStack() }
    LaunchedEffect(Unit) { viewModels.observeChatEvents() }
    // Restarts when isReady flips. onChatRoomReady runs only on the false-to-true change.
    LaunchedEffect(isReady) {
        if (isReady) viewModels.onChatRoomReady()
    }

    // These screen-level hooks run alongside the room-level ON_RESUME hook further down, so one
    // resume both reloads history and calls onForeground.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { voicePlayer.pause() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        voicePlayer.resume()
        viewModels.loadChatHistory()
    }
    DisposableEffect(Unit) {
        onDispose { voicePlayer.release() }
    }

    // Layers rely on zIndex: header and menu at 20, overlays at 21, input column at 8, and the
    // stage at 6 or 9 depending on mode.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind { drawRect(Color.Black) }
    ) {
        chatRoom?.let { room ->
            LaunchedEffect(episode) {
                episode?.let { viewModels.onEpisodeChanged(room, it, mainState, navController) }
            }
            val uiState = room.uiState
            // When the room becomes locked, the menu is forced visible, because the stage tap
            // cannot toggle it while locked.
            LaunchedEffect(uiState.isLocked) {
                if (room.uiState.isLocked) isMenuHidden = false
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .zIndex(20f)
            ) {
                // Same back action as the BackHandler.
                IconButton(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier.zIndex(1f)
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .zIndex(1f)
                ) {
                    // The title row appears only in TitleMode. When the menu is hidden, the name
                    // is an empty string, so the Text stays in the layout.
                    if (chatRoom?.uiState?.mode == TitleMode) {
                        chatRoom?.character?.let { character ->
                            Text(
                                text = if (isMenuHidden) "" else character.name,
                                modifier = Modifier.wrapContentSize(),
                                color = textPrimaryColor(),
                                style = appTypography().headerTitle
                            )
                        }
                        // The badge appears only when progress has a label.
                        chatRoom?.progress?.label?.let { label ->
                            TitleBadge(
                                label,
                                Modifier
                                    .padding(start = 4.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .zIndex(20f),
                horizontalAlignment = Alignment.End
            ) {
                // The header menu exists only when the room has a menu. Its callbacks record the
                // overlay start time, open the profile overlay through showOverlay, and forward
                // item clicks with the current isMenuHidden.
                room.menu?.let { menu ->
                    ChatHeaderMenu(
                        menu,
                        isMenuHidden,
                        { overlayStartTime = System.currentTimeMillis() },
                        { room.roomId },
                        room.toHeaderModel(),
                        { item -> viewModels.onMenuItemClick(room, item, navController, isMenuHidden) },
                        { showOverlay = true },
                        room.progress?.isCompleted ?: false,
                        Modifier
                            .padding(start = 12.dp, top = 7.dp, end = 4.dp)
                            .zIndex(10f)
                    )
                }
            }

            // These hooks register only while chatRoom is non-null. Before the room loads,
            // isForeground keeps its saved value.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                viewModels.onForeground()
                isForeground = true
            }
            LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { isForeground = false }

            val messages = room.messages
            // Also runs when the room block first composes. Messages are marked read only while in
            // the foreground, and the list then jumps to item 0.
            LaunchedEffect(messages.size) {
                if (isForeground) viewModels.markMessagesRead()
                listState.scrollToItem(0)
            }
            // Fires on first composition and whenever hasNext changes.
            LaunchedEffect(messages.hasNext) { viewModels.onHistoryLoaded(room) }

            val toastMessage = displaySettings.toastMessage
            // One Toast per distinct message. Repeating the same text while composed does not show
            // it again, because the effect key is unchanged.
            if (toastMessage != null) {
                LaunchedEffect(toastMessage) {
                    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                }
            }

            val character = room.character
            // The background is drawn only when the mode asks for it and a character exists.
            // FillBounds stretches the image to the screen.
            if (uiState.mode.showsBackground() && character != null) {
                EncryptedImage(
                    mediaUrl = character.profileImageUrl,
                    contentDescription = character.profileImageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            val stageModifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
            // The stage tap toggles the menu only while unlocked. In CompactMode the stage sits at
            // zIndex 6, below the input column at 8; otherwise it sits at 9, above it.
            CharacterStage(
                displaySettings,
                room.displayOptions,
                { room.roomId },
                { isVoicePlaying = false },
                { room.displayOptions },
                {},
                { if (!room.uiState.isLocked) isMenuHidden = !isMenuHidden },
                (if (uiState.mode is CompactMode) stageModifier.zIndex(6f) else stageModifier.zIndex(9f))
                    .padding(bottom = 52.dp)
            )

            // The column shows when the menu is visible or the mode keeps input visible. Its
            // effects are cancelled while it is hidden.
            if (!isMenuHidden || uiState.mode.keepsInputVisible()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .zIndex(8f)
                ) {
                    // Animates to the requested index only when autoScroll is on, then reports the
                    // scroll to the view model.
                    LaunchedEffect(scrollIndex) {
                        scrollIndex?.let {
                            if (autoScroll) {
                                listState.animateScrollToItem(it)
                                viewModels.onScrolled()
                            }
                        }
                    }
                    // Runs each time the column re-enters composition. Hiding and showing the menu
                    // therefore re-reads the setting and can restore autoScroll after the user
                    // turned it off.
                    LaunchedEffect(true) { autoScroll = viewModels.isAutoScrollEnabled() }

                    VerticalSpacer(chatTopInset + 22)

                    // A user scroll callback turns autoScroll off. A message click is forwarded to
                    // the view model, and the message with its index is stored to open the option
                    // dialog.
                    ChatMessageList(
                        room,
                        pendingText,
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        { isLoading },
                        { autoScroll = false },
                        { room.roomId },
                        listState,
                        { message: ChatMessage, index: Int ->
                            viewModels.onMessageClick(room, message, mainState, replyState, userProfile, navController)
                            selectedMessage = message to index
                        },
                        { action: Any -> viewModels.onChatAction(action) }
                    )

                    // Suggestions render only when enabled, not loading, and non-empty.
                    if (suggestionState.isEnabled && !suggestionState.isLoading) {
                        val items = suggestionState.items
                        if (items.isNotEmpty()) {
                            SuggestionRow(
                                items,
                                { viewModels.sendSuggestion(it) },
                                Modifier.animateContentSize()
                            )
                        }
                    }

                    val characterName = character?.name ?: ""
                    val isSuggestionEnabled = suggestionState.isEnabled
                    val isLocked = uiState.isLocked
                    var inputModifier = Modifier
                        .fillMaxWidth()
                        .zIndex(2f)
                    // While locked, an indication-free click layer sends taps on the input bar to
                    // onLockedInputClick.
                    if (uiState.isLocked) {
                        val interactionSource = remember { MutableInteractionSource() }
                        inputModifier = inputModifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { viewModels.onLockedInputClick() }
                    }
                    ChatInputBar(
                        characterName,
                        isSuggestionEnabled,
                        { isLoading },
                        isLocked,
                        { text: String -> viewModels.sendMessage(text) },
                        inputModifier
                    )
                }
            }

            selectedMessage?.let { (message, index) ->
                if (message != null) {
                    // The index is passed 1-based: a clicked index of 0 becomes 1, and a null
                    // index becomes 0.
                    MessageOptionDialog(
                        room.roomId,
                        message.id,
                        index?.plus(1) ?: 0,
                        { showCompleteToast = true },
                        { selectedMessage = null },
                        null,
                        null
                    )
                }
            }

            // Shown after the dialog reports completion, and stays until its own dismiss callback
            // clears the flag.
            if (showCompleteToast) {
                CenterToast(
                    stringResource(2131951865),
                    Modifier
                        .overlayPosition()
                        .offset(y = (-50).dp),
                    21f,
                    onDismiss = { showCompleteToast = false }
                )
            }

            NoticeSheet(
                room.notice.message,
                { viewModels.onNoticeShown() },
                { viewModels.onNoticeAction(room, navController) }
            )
            // Runs each time the room block enters composition, not on room updates.
            LaunchedEffect(Unit) { viewModels.onRoomShown(room) }

            ChatDialogHost(
                dialogState,
                { viewModels.dismissDialog() },
                { viewModels.confirmDialog(navController) },
                null
            )

            val menuTitle = character?.name ?: ""
            ChatMenuOverlay(
                { room.roomId },
                {
                    // Launched in the screen's coroutine scope, so it is cancelled when
                    // EpisodeContent leaves composition.
                    coroutineScope.launch {
                        viewModels.onMenuSelected(room, mainState, navController)
                    }
                },
                menuTitle,
                { viewModels.onMenuDismiss() },
                Modifier
                    .fillMaxSize()
                    .zIndex(21f)
            )
        }

        // Opening the profile overlay hides the soft keyboard.
        LaunchedEffect(showOverlay) {
            if (showOverlay) keyboardController?.hide()
        }
        // Each distinct chat event is forwarded with the current mainState. A repeated equal event
        // does not restart the effect.
        LaunchedEffect(chatEvent) {
            chatEvent?.let { viewModels.onChatReceived(it, mainState) }
        }

        // A full-screen profile image that fades in. Tapping it closes the overlay and resets
        // overlayStartTime to 0.
        AnimatedVisibility(
            visible = showOverlay,
            modifier = Modifier.zIndex(21f),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            chatRoom?.character?.let { character ->
                EncryptedImage(
                    mediaUrl = character.profileImageUrl,
                    contentDescription = character.profileImageUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            overlayStartTime = 0L
                            showOverlay = false
                        }
                )
            }
        }

        // The toast host is given a no-op dismiss callback.
        ToastHost(toastState, {})
        PopupHost(
            popupState,
            {
                // The pendingNavigation guard lets only the first tap call onPopupConfirm for the
                // current popup state. The button is labeled with the character name, or empty
                // when none is loaded.
                TextButton(onClick = {
                    if (!pendingNavigation) {
                        pendingNavigation = true
                        viewModels.onPopupConfirm(chatRoom, mainState, activity, navController)
                    }
                }) {
                    Text(chatRoom?.character?.name ?: "")
                }
            },
            { viewModels.dismissPopup() }
        )
    }
}
