package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.avatar.state.ChatRoomSearchedItemState
import app.chat.ui.ChatLambda
import app.chat3.ChatStateViewModel
import app.download.RelativeTimeFormatter
import app.navigation.ChatRoomListSearchBack
import app.ui6.rememberAppState
import com.prinovio.loki.R
import kotlinx.coroutines.CoroutineScope
import theme.SecondaryText
import typography.AppTypography
import U.callComposable
import kotlin.coroutines.Continuation

/*
 * The pieces of the chat room list search (ViewModelScreen, the root graph's
 * chat_room_list_search_route) that its Java code names: its top bar, its content, its back and
 * the effect that opens the chosen room.
 */

/** A search row's request to open the character's profile (MenuActionHandler's name for it). */
typealias NavigationAction = MoveToRecommendedCharacter

/** The composables that ViewModelScreen (Java) calls, run with its composer. */
object ChatRoomListSearch {
    /** The screen's modifier: the [background] colour (packed), clear of the system bars, the whole screen. */
    @JvmStatic
    fun modifier(background: Long, composer: Composer): Modifier = callComposable(composer) {
        Modifier.background(Color(background.toULong()), RectangleShape).padding(rememberAppState()).fillMaxSize()
    }

    /** Whether the keyboard is shown. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun imeVisible(composer: Composer): Boolean = callComposable(composer) { WindowInsets.isImeVisible }

    /** The screen's Scaffold: [topBar] over [content] (a composable of the Scaffold's padding). */
    @JvmStatic
    fun scaffold(modifier: Modifier, topBar: ComposableLambda, content: ComposableLambda, composer: Composer) = callComposable(composer) {
        Scaffold(
            modifier = modifier,
            topBar = { topBar.invoke(currentComposer, 0) },
            containerColor = Color.Transparent,
            content = { padding -> content.invoke(padding, currentComposer, 0) },
        )
    }
}

/**
 * The search's top bar: back (to [onResult]) and the query field, which shows [query] and hands
 * what is typed to [viewModel]'s searchQuery; the field's hint and icon are ChatLambda kind 0.
 */
class SearchTopBar(
    private val query: State<Any?>,
    private val onResult: (Any?) -> Unit,
    private val viewModel: ChatStateViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val text = query.value as String
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onResult(ChatRoomListSearchBack) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                BasicTextField(
                    value = text,
                    onValueChange = { viewModel.searchQuery.value = it },
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    singleLine = true,
                    textStyle = AppTypography.body.copy(color = Color.White),
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { innerTextField -> ChatLambda(text, 0)(innerTextField) },
                )
            }
        }
        callComposable(composer, content)
    }
}

/**
 * The search's content under its top bar: while there is a query, the rooms of [recent] and of
 * [results] (LazyListBuilder), or a note when both are empty ([recentEmpty], [resultsEmpty]).
 * A row's taps go to [onResult], [focusManager] and [selected] (MenuActionHandler).
 */
class SearchScreenContent(
    private val recentEmpty: Boolean,
    private val resultsEmpty: Boolean,
    private val hasQuery: Boolean,
    private val listState: LazyListState,
    private val recent: State<Any?>,
    private val results: State<Any?>,
    private val formatter: RelativeTimeFormatter,
    private val onResult: (Any?) -> Unit,
    private val focusManager: FocusManager,
    private val selected: MutableState<Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                if (hasQuery && recentEmpty && resultsEmpty) {
                    Text(
                        text = stringResource(R.string.list_empty),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.body.copy(color = SecondaryText),
                    )
                } else {
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(16.dp),
                        content = LazyListBuilder(recent, hasQuery, results, formatter, onResult, focusManager, selected),
                    )
                }
            }
        }
        callComposable(composer, content)
    }
}

/** The titles over the search's two lists of rooms (LazyListBuilder). */
object LabelSectionHeaders {
    /** Over the recent rooms. */
    val first: @Composable LazyItemScope.() -> Unit = { SectionHeader(stringResource(R.string.chat_search_recent)) }

    /** Over the rooms that the query finds. */
    val second: @Composable LazyItemScope.() -> Unit = { SectionHeader(stringResource(R.string.search_results_title)) }
}

@Composable
private fun SectionHeader(title: String) {
    Text(text = title, modifier = Modifier.padding(vertical = 8.dp), style = AppTypography.title.copy(color = Color.White))
}

/** The search's back: [onResult] gets ChatRoomListSearchBack ([kind] 0). */
class CallbackAction(private val onResult: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onResult(ChatRoomListSearchBack)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/**
 * Opens the room that a tap chose ([selected], which MenuActionHandler sets and clears the focus)
 * once the keyboard is hidden ([imeVisible] false): [onResult] gets MoveToChatRoom at the row's
 * last chat, and the choice is cleared.
 */
class InsetsChangeEffect(
    private val imeVisible: Boolean,
    private val selected: MutableState<Any?>,
    private val onResult: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (imeVisible) return
        val item = selected.value as? ChatRoomSearchedItemState ?: return
        selected.value = null
        onResult(MoveToChatRoom(item.id, item.lastChatId))
    }
}
