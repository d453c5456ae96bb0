/*
 * Renders the notifications list from the view model's state flow, which is collected only while
 * the lifecycle is at least started, and turns a row tap into a deep-link result for the caller. A
 * title row always comes first. The empty message needs both a finished load and no rows, so while
 * the first page loads only the title shows.
 */
package account

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notification.events.ActionEvent
import app.notification.events.OnNotificationClick
import app.theme.AppColors
import com.prinovio.loki.R
import home.HandleDeepLink
import notification.NotificationsViewModel

/**
 * The notifications route: the user's notifications that [viewModel] has loaded, newest page
 * first as the server gave them; reaching the last one loads the next page. A tapped row sends
 * [OnNotificationClick], whose notification's link (its scheme) goes to [onResult] as the home's
 * notices send theirs.
 */
@Composable
fun NotificationsRouteScreen(
    onResult: (Any?) -> Unit,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    val state by viewModel.notificationsState.collectAsStateWithLifecycle()
    // Only OnNotificationClick is acted on; any other event is dropped. The notification's scheme
    // string is parsed to a Uri and wrapped in HandleDeepLink before it goes to onResult.
    val onAction: (ActionEvent) -> Unit = { event ->
        if (event is OnNotificationClick) onResult(HandleDeepLink(Uri.parse(event.notification.scheme)))
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text(text = stringResource(R.string.screen_title_notifications), color = AppColors.textPrimary) }
        if (state.loaded && state.notifications.isEmpty()) {
            item { Text(text = stringResource(R.string.list_empty), color = AppColors.textSecondary) }
        }
        // Rows are keyed by notification id, so ids must be unique within the list, because
        // LazyColumn rejects duplicate keys.
        itemsIndexed(state.notifications, key = { _, it -> it.id }) { index, notification ->
            if (index == state.notifications.lastIndex) {
                // Keyed on the index. When a page is appended, the old last row is no longer last,
                // so its effect is cancelled and the new last row starts one more load.
                // Recomposing the same last row does not start the load again.
                LaunchedEffect(index) { viewModel.loadMore() }
            }
            Column(Modifier.clickable { onAction(OnNotificationClick(notification)) }) {
                Text(text = notification.title, color = AppColors.textPrimary)
                Text(text = notification.contents, color = AppColors.textSecondary)
            }
        }
    }
}
