package app.ui.refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable

/** The feed's pull to refresh: shown while [refreshing], a pull calls [onRefresh]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberFeedPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    rememberPullRefreshState(refreshing, onRefresh)
