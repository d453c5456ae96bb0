/*
 * Builds the chat screen: a scaffold with a top bar and a body fed by the view model's shared
 * posts. Two side effects run alongside it. One is a load-more hook on the list state, and the
 * other handles one-shot events from the view model's event state.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat3.ChatRoomViewModel2
import app.navigation.NavResultHandler2
import app.ui.effect.EventEffect
import app.ui5.LazyGridLoadMore
import app.ui5.rememberListItemState

@Composable
fun ChatScreen(navController: NavResultHandler2) {
    ChatContent(navController)
}

@Composable
fun ChatContent(navController: NavResultHandler2, viewModel: ChatRoomViewModel2 = viewModel()) {
    val lazyListState = rememberListItemState()
    // This collection pauses when the lifecycle drops below started, while the event state below
    // keeps collecting for as long as it stays in composition.
    val sharedPosts = viewModel.sharedPosts.collectAsStateWithLifecycle()
    val eventState by viewModel.eventState.collectAsState()
    // The integer passed to ViewModelCommandRunner picks its action, and 0 here differs from the 1
    // given to the event effect.
    LazyGridLoadMore(lazyListState, 0, ViewModelCommandRunner(viewModel, 0))
    // The outer box paints the same colour as the scaffold container, so the 24 dp top padding
    // shows no different background.
    Box(modifier = Modifier.fillMaxWidth().background(Color(0xFF222222))) {
        Scaffold(
            modifier = Modifier.padding(top = 24.dp),
            topBar = { ChatTopBar(navController) },
            containerColor = Color(0xFF222222),
            content = { Column() { ChatBody(lazyListState, sharedPosts, navController) } }
        )
    }
    EventEffect(eventState.event, ViewModelCommandRunner(viewModel, 1))
}
