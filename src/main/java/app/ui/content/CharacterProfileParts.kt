package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.ErrorEvent
import app.alert.RenderEffect
import app.characters.PostsState
import app.event.CharacterProfileInfoState
import app.event.CharacterProfileScreenState
import app.events.ActionDone
import app.events.DefaultState
import app.events.ServerErrorAction
import app.profile2.CharacterProfileViewModel
import app.profile2.action.Back
import app.profile2.action.CloseMenu
import app.profile2.action.DismissDialog
import app.profile2.action.MenuItemSelected
import app.profile2.action.OpenInventory
import app.profile2.action.OpenMenu
import app.profile2.action.OpenPost
import app.profile2.action.ShowDialog
import app.profile2.action.StartChat
import app.profile2.action.ToggleFollow
import app.profile2.followCharacter
import app.profile2.unfollowCoroutine
import app.ui.common.ActionListener
import app.ui.components.OnListEndReached
import coil.compose.AsyncImage
import com.prinovio.loki.R
import com.prinovio.loki.domain.policy.model.ReportReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profileui.ProfileEvent

/*
 * The parts that the character profile screen (CharacterProfileScreens.kt, ReportScreenContent.kt)
 * names and nothing held: its actions' handling, top bar, content, dialog and sheet hosts, and its
 * states' values under the names the screen reads.
 */

/** The profile's controls' actions under the name its screen gives them. */
typealias CharacterProfileAction = app.profile2.action.CharacterProfileAction

/**
 * Carries out one of the profile's actions: navigations go to [onNavigate], follow and chat run
 * in [scope] against the server, the menu, dialogs and report dialog change [viewModel]'s state.
 * [uiState] is the profile as the screen shows it.
 */
fun handleCharacterProfileAction(
    action: CharacterProfileAction,
    onNavigate: (CharacterProfileNavigation) -> Unit,
    viewModel: CharacterProfileViewModel,
    scope: CoroutineScope,
    uiState: CharacterProfileScreenState,
) {
    when (action) {
        Back -> onNavigate(CharacterProfileNavigation.Back)
        OpenMenu -> viewModel.mutableState.update { it.copy(menuVisible = true) }
        CloseMenu -> viewModel.mutableState.update { it.copy(menuVisible = false) }
        // The menu's one item reports the character shown.
        MenuItemSelected -> viewModel.mutableState.update { it.copy(showReportDialogWithId = uiState.character.id) }
        DismissDialog -> viewModel.setDialog(null)
        is ShowDialog -> viewModel.setDialog(action.type)
        ToggleFollow -> scope.launch {
            if (uiState.character.isFollowed) unfollowCoroutine(viewModel) else viewModel.followCharacter()
        }
        StartChat -> scope.launch { ChatRoomLoader(viewModel, onNavigate).load() }
        OpenInventory -> onNavigate(ShowGachaInventory(uiState.character.id))
        is OpenPost -> onNavigate(ShowPostFeed(action.postId))
    }
}

/** The character's background image, filling the screen behind the profile; [dimmed] darkens it. */
@Composable
fun CharacterBackgroundImage(url: String, dimmed: Boolean, contentScale: ContentScale) {
    Box(Modifier.fillMaxSize()) {
        AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = contentScale)
        if (dimmed) Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
    }
}

/** The padding that keeps a screen clear of the system bars. */
@Composable
fun screenPadding(): PaddingValues = WindowInsets.systemBars.asPaddingValues()

/** Calls [onEnd] each time the grid is scrolled to its end (or within [buffer] items of it). */
@Composable
fun OnScrollEndEffect(state: LazyGridState, buffer: Int, onEnd: () -> Unit) = OnListEndReached(state, buffer, onEnd)

/** The profile's top bar: back, the character's name (or the title set for it) and the menu button. */
@Composable
fun CharacterProfileTopBar(uiState: CharacterProfileScreenState, onAction: (CharacterProfileAction) -> Unit) {
    TopAppBar(
        title = { Text(uiState.title ?: uiState.character.name, color = Color.White) },
        navigationIcon = {
            MaterialIconButton(onClick = { onAction(Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        },
        actions = {
            MaterialIconButton(onClick = { onAction(OpenMenu) }) {
                Icon(painterResource(R.drawable.ic_menu_more), contentDescription = stringResource(R.string.menu_more), tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * The profile under its top bar: the character's card, its buttons and its posts, with the
 * profile's dialogs, menu and report dialog ([ReportScreenContent]), once [visible] is set.
 */
@Composable
fun CharacterProfileContent(
    padding: PaddingValues,
    visible: MutableState<Boolean>,
    gridState: LazyGridState,
    feedState: PostsState,
    onAction: (CharacterProfileAction) -> Unit,
    uiState: CharacterProfileScreenState,
    viewModel: CharacterProfileViewModel,
) {
    val currentOnAction = rememberUpdatedState(onAction)
    val actionListener = remember {
        object : ActionListener {
            override fun sendAction(action: Any) = currentOnAction.value(action as CharacterProfileAction)
        }
    }
    val postsState = rememberUpdatedState(feedState)
    val screenState = rememberUpdatedState(uiState)
    ReportScreenContent(visible, gridState, postsState, actionListener, screenState, viewModel, padding)
}

/** The profile's header cell of the post grid: the character's card and its buttons. */
@Composable
fun CharacterProfileHeader(character: CharacterProfileInfoState, actionListener: ActionListener) {
    Column(Modifier.fillMaxWidth()) {
        CharacterCard(character, true, ActionDispatcher(actionListener, 2))
        ToggleSection(
            enabled = character.isFollowed,
            modifier = Modifier,
            callbacks = object : app.callbacks.ToggleCallbacks {
                override fun onFirst() = actionListener.sendAction(ToggleFollow)
                override fun onSecond() = actionListener.sendAction(StartChat)
                override fun onThird() = actionListener.sendAction(OpenInventory)
            },
        )
    }
}

/** Shows the error of a failed action ([dialog]) until it is dismissed. */
@Composable
fun DialogHost(dialog: ErrorEvent?, onDismiss: () -> Unit) = RenderEffect(dialog, onDismiss)

/** Shows [content] in a bottom sheet while [sheet] (a finished action) is set. */
@Composable
fun BottomSheetHost(sheet: ProfileEvent?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    if (sheet != null) {
        ModalBottomSheet(onDismissRequest = onDismiss) { content() }
    }
}

/** The sheet of the profile's finished report: the report was sent. */
@Composable
fun CharacterProfileSheet(viewModel: CharacterProfileViewModel) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.character_profile_report_sent))
        TextButton(onClick = { viewModel.dismissSheet() }) { Text(stringResource(R.string.common_ok)) }
    }
}

/** The error of the profile's failed action, shown by [DialogHost]. */
val DefaultState.dialog: ErrorEvent? get() = (actionState as? ServerErrorAction)?.errorState

/** The profile's finished action that [BottomSheetHost] shows: the accepted report. */
val DefaultState.sheet: ProfileEvent? get() = (actionState as? ActionDone)?.event as? ProfileEvent

/** The count dialog shown over the profile. */
val CharacterProfileScreenState.dialog get() = alertDialogVisibleType

/** Whether the profile's menu is open. */
val CharacterProfileScreenState.isMenuVisible: Boolean get() = menuVisible

/** The character that the report dialog reports, while it is open. */
val CharacterProfileScreenState.reportTargetId: String? get() = showReportDialogWithId

/** The character's background image. */
val CharacterProfileInfoState.backgroundImageUrl: String? get() = backgroundUrl

/** The count of the followers dialog. */
val CharacterProfileInfoState.firstDialogValue: Int get() = followersCount

/** The count of the likes dialog. */
val CharacterProfileInfoState.secondDialogValue: Int get() = likesCount

/** The count of the gacha pulls dialog. */
val CharacterProfileInfoState.thirdDialogValue: Int get() = postsCount

/** A report reason's text. */
val ReportReason.label: String get() = reason

/** Shows the followers dialog. */
fun ActionDispatcher.onFollowersClick() = invoke(ShowDialog(app.event.AlertDialogType.Followers))

/** Shows the likes dialog. */
fun ActionDispatcher.onLikesClick() = invoke(ShowDialog(app.event.AlertDialogType.Likes))

/** Shows the gacha pulls dialog. */
fun ActionDispatcher.onGachaPullsClick() = invoke(ShowDialog(app.event.AlertDialogType.GachaPulls))
