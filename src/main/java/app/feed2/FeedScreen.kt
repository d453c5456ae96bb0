/*
 * Renders the feed as a full-screen vertical pager of posts with pull-to-refresh, and hosts the
 * report sheet, the block and unfollow confirmations, the detail sheet, a status handler and a
 * message host around it. The view model's flows supply the posts, the selection and the flag
 * handed to each FeedPage, while page changes and settling flow back to the view model and to a
 * ViewTracker that is stopped on pause. Page callbacks only store a pending target in local state;
 * each dialog or sheet clears its target on confirm or dismiss, which removes it from composition.
 */
package app.feed2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.detail.DetailSheetData
import app.events.LoadingState
import app.events.PostReportState
import app.navigation5.NavGraphResultHandler
import app.tracking.ViewTracker
import app.ui.common.DetailSheet
import app.ui.dialog.ConfirmDialog
import app.ui.feedback.FeedMessageActions
import app.ui.feedback.FeedMessageHost
import app.ui.feedback.FeedStatusHandler
import app.ui.model.ReportReasonItem
import app.ui.pager.PagerLoadMoreEffect
import app.ui.refresh.rememberFeedPullRefreshState
import app.ui.report.ReportReasonSheet
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedScreen(
    modifier: Modifier = Modifier,
    navController: NavGraphResultHandler,
    viewModel: FeedViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val lifecycleState by viewModel.flagFlow.collectAsStateWithLifecycle()
    // The post list: its size is the pager's page count, and entries are looked up by page index
    // further down.
    val uiContentState by viewModel.postsFlow.collectAsStateWithLifecycle()
    val uiState by viewModel.selectedStateFlow.collectAsStateWithLifecycle()
    val pager by viewModel.selectedCharacterFlow.collectAsStateWithLifecycle()

    // Pending confirmation dialogs and sheets; null means nothing is shown.
    var blockTarget by remember { mutableStateOf<Triple<String, String, String>?>(null) }
    var unfollowTarget by remember { mutableStateOf<Pair<String, String>?>(null) }
    var reportTarget by remember { mutableStateOf<PostReportState?>(null) }
    var detailSheet by remember { mutableStateOf<DetailSheetData?>(null) }

    val feedState by viewModel.uiState.collectAsState()
    // The page-count lambda reads the current list, so the pager grows as refreshFeed appends
    // posts.
    val pagerState = rememberPagerState { uiContentState.size }
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    // True only while the status is a LoadingState; it drives the pull-refresh indicator and the
    // jump to page 0 below.
    val isRefreshing by remember { derivedStateOf { feedState.status is LoadingState } }
    val pullRefreshState = rememberFeedPullRefreshState(isRefreshing) { viewModel.refresh() }
    // remember keeps one tracker across recompositions, so its state survives page changes until
    // it is stopped on pause.
    val viewTracker = remember { ViewTracker() }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewTracker.stop(viewModel)
    }

    PagerLoadMoreEffect(pagerState, 0) { viewModel.loadNextPage() }

    // Restarts whenever the selected value changes and hands the new one to the tracker.
    LaunchedEffect(pager) {
        viewTracker.onMediaChanged(pager, viewModel)
    }
    LaunchedEffect(pagerState.currentPage) {
        viewTracker.onPageChanged(viewModel)
    }
    // Keyed on pagerState, so the collector starts once; snapshotFlow emits only when settledPage
    // changes, which happens after a scroll comes to rest, unlike currentPage, which moves
    // mid-swipe.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { viewModel.onPageSettled(it) }
    }
    // Also keyed on the list size, so the visible post is reported again when a load fills the
    // list; getOrNull yields null when the page is past the end, e.g. page 0 of an empty list.
    LaunchedEffect(pagerState.currentPage, uiContentState.size) {
        viewModel.onVisiblePostChanged(uiContentState.getOrNull(pagerState.currentPage))
    }
    // Runs on every status change; when the new status is a LoadingState the pager returns to page
    // 0, so the reloaded list is shown from its start.
    LaunchedEffect(feedState.status) {
        if (isRefreshing) pagerState.scrollToPage(0)
    }

    VerticalPager(
        state = pagerState,
        modifier = modifier.pullRefresh(pullRefreshState).fillMaxSize(),
    ) { page ->
        FeedPage(
            page = page,
            pullRefreshState = pullRefreshState,
            pagerState = pagerState,
            currentPage = currentPage,
            isRefreshing = isRefreshing,
            posts = uiContentState,
            selectedState = uiState,
            flag = lifecycleState,
            viewModel = viewModel,
            navController = navController,
            context = context,
            onShowDetail = { detailSheet = it },
            onBlock = { blockTarget = it },
            onUnfollow = { unfollowTarget = it },
            onReport = { reportTarget = it },
        )
    }

    if (reportTarget != null) {
        // The reason list is rebuilt from the view model's enums on each composition of the sheet.
        val reportReasons = viewModel.enums.reportReasons
            .map { ReportReasonItem(it.id, it.title) }
            .toImmutableList()
        ReportReasonSheet(
            reportReasons,
            null,
            null,
            { reason ->
                reportTarget?.let { viewModel.reportPost(it, reason) }
                // Cleared after reporting so the sheet closes; dismissing clears it without
                // reporting.
                reportTarget = null
            },
            { reportTarget = null },
        )
    }

    // Read into a local val so smart cast and destructuring use one stable value; the Triple holds
    // target id, target name and room id, in that order.
    val blockRequest = blockTarget
    if (blockRequest != null) {
        val (targetId, targetName, roomId) = blockRequest
        // The target name is inserted into the message using the device's default locale.
        val message = String.format(Locale.getDefault(), stringResource(2131952047), targetName)
        val title = stringResource(2131952048)
        val confirmText = stringResource(2131951926)
        // Same dismiss label resource as the unfollow dialog.
        val dismissText = stringResource(2131951908)
        ConfirmDialog(
            title,
            message,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = {
                viewModel.blockUser(roomId, targetId, targetName)
                blockTarget = null
            },
            onDismiss = { blockTarget = null },
        )
    }

    // Same pattern as the block dialog, but the Pair carries only target id and name, and no room
    // id.
    val unfollowRequest = unfollowTarget
    if (unfollowRequest != null) {
        val (targetId, targetName) = unfollowRequest
        val message = String.format(Locale.getDefault(), stringResource(2131952095), targetName)
        val title = stringResource(2131952096)
        val confirmText = stringResource(2131951983)
        val dismissText = stringResource(2131951908)
        ConfirmDialog(
            title,
            message,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = {
                viewModel.unfollow(targetId, targetName)
                unfollowTarget = null
            },
            onDismiss = { unfollowTarget = null },
        )
    }

    // Navigation requests from the sheet go straight to navController; its action goes to
    // onDetailAction, and closing it clears detailSheet.
    val detail = detailSheet
    if (detail != null) {
        DetailSheet(
            detail,
            { detailSheet = null },
            { route -> navController.navigate(route) },
            null,
            null,
            { viewModel.onDetailAction() },
            null,
        )
    }

    // Both the status and the message come from uiState; the handler's callback retries, and the
    // message host's dismiss callback clears the message.
    FeedStatusHandler(feedState.status) { viewModel.retry() }
    FeedMessageHost(
        feedState.message,
        { FeedMessageActions(navController, viewModel) },
        { viewModel.dismissMessage() },
    )
}
