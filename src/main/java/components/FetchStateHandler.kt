package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.alert.RenderEffect
import app.events.FetchState
import app.events.ServerErrorFetchState
import com.google.android.material.sidesheet.j
import kotlinx.coroutines.launch

/**
 * What a screen shows for its [fetchState]: the loading wheel while it loads, and the server's
 * error (a toast or an alert) whose dismissal runs [onRetry] again; other states show nothing.
 */
@Composable
fun FetchStateHandler(fetchState: FetchState, onRetry: suspend () -> Unit) {
    val scope = rememberCoroutineScope()
    when (fetchState) {
        FetchState.Loading -> j(color = Color.White)
        is ServerErrorFetchState -> RenderEffect(fetchState.errorState) { scope.launch { onRetry() } }
        else -> Unit
    }
}
