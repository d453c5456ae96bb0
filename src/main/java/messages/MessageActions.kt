package messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.content.PostFeedViewModel
import app.events.ActionDone
import app.feed.ReportSent
import app.ui.helpers.InfoDialog
import com.prinovio.loki.R
import feed.CaptionSent

/**
 * What a finished action of the post screen leads to: a post's chat room, once the server made
 * it, opens through [onNavigate] (its route); a sent report is confirmed. Either way the message
 * is then cleared.
 */
@Composable
fun MessageActions(viewModel: PostFeedViewModel, onNavigate: (String) -> Unit) {
    val state = viewModel.screenState.collectAsState().value.message as? ActionDone ?: return
    when (val action = state.event) {
        is CaptionSent -> LaunchedEffect(action) {
            onNavigate("chat_room_route?chatRoomIdArg=" + action.chatRoomId)
            viewModel.clearMessage()
        }
        ReportSent -> InfoDialog(
            title = "",
            message = stringResource(R.string.report_sent),
            confirmText = stringResource(R.string.ok),
            onDismiss = { viewModel.clearMessage() },
        )
        else -> Unit
    }
}
