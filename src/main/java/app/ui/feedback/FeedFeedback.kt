package app.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.alert.RenderEffect
import app.event3.SubmitCompleted
import app.events.ActionDone
import app.events.ActionState
import app.events.FetchState
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.feed2.FeedViewModel
import app.navigation5.NavGraphResultHandler
import app.navigation5.ToChatRoom
import app.ui.helpers.InfoDialog
import com.prinovio.loki.R

/**
 * The feed's load state: after a failed load, what went wrong and a button that tries again
 * ([onRetry]); nothing otherwise (the pull to refresh indicator shows a running load).
 */
@Composable
fun FeedStatusHandler(status: FetchState, onRetry: () -> Unit) {
    if (status !is ServerErrorFetchState) return
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(text = stringResource(R.string.retry_heading))
            TextButton(onClick = onRetry) { Text(text = stringResource(R.string.retry_action)) }
        }
    }
}

/**
 * The feed's message: a failed action's error (a toast, an alert or the network notice), after
 * which [onDismiss] runs; for a finished action, [content] shows what it leads to.
 */
@Composable
fun FeedMessageHost(message: ActionState, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    when (message) {
        is ServerErrorAction -> RenderEffect(message.errorState, onDismiss)
        is ActionDone -> content()
        else -> Unit
    }
}

/**
 * What a finished action of the feed leads to: a post's chat room, once the server made it, is
 * opened through [navController]; a sent report is confirmed. Either way the message is then
 * cleared.
 */
@Composable
fun FeedMessageActions(navController: NavGraphResultHandler, viewModel: FeedViewModel) {
    val state = viewModel.uiState.collectAsState().value.actionState as? ActionDone ?: return
    when (val action = state.event) {
        is feed.CaptionSent -> LaunchedEffect(action) {
            navController(ToChatRoom(action.chatRoomId))
            viewModel.dismissMessage()
        }
        is app.event3.CaptionSent -> LaunchedEffect(action) {
            navController(ToChatRoom(action.chatRoomId))
            viewModel.dismissMessage()
        }
        SubmitCompleted -> InfoDialog(
            title = "",
            message = stringResource(R.string.report_sent),
            confirmText = stringResource(R.string.ok),
            onDismiss = { viewModel.dismissMessage() },
        )
        else -> Unit
    }
}
