/*
 * Shows a vertically paged feed of posts with pull-to-refresh, a top bar over the pages, and
 * confirm dialogs and sheets driven by local state holders. ReportScreen collects the view model's
 * flows, drives one shared VideoPlayerController from the video uri and page changes, and hands
 * the pager, the holders and the content callback to PostPage for each page. Pages write into the
 * holders, and the screen reacts with a ConfirmDialog, a CommentsSheet or an effect; confirming or
 * dismissing sets the holder back to null. Navigation leaves through content with a route string
 * such as "back", and the status and message overlays are drawn whether or not posts exist.
 */
package app.posts.viewmodel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.dialog.ConfirmDialog
import feed.FeedViewModel
import kotlinx.collections.immutable.toImmutableList
import media.MediaHelper
import media.VideoPlayerController
import messages.MessageActions
import app.ui.model.ReportReasonItem as Option
import overlay.CommentsSheet
import app.ui.pager.PagerLoadMoreEffect as LoadMoreEffect
import app.ui.report.ReportReasonSheet as OptionsDialog
import app.events.LoadingState as Loading
import app.events.PostReportState as ReportTarget
import app.detail.DetailSheetData as CommentsTarget
import app.ui.feedback.FeedMessageHost as MessageHost
import app.ui.feedback.FeedStatusHandler as StatusContent
import topbar.FeedTopBar
import java.util.Locale

/**
 * Fixes flag to true and takes the view model from ReportScreen's default parameter.
 */
@Composable
fun ReportScreenDefault(content: (String) -> Unit) {
    ReportScreen(flag = true, content = content)
}

/**
 * Passes flag straight through while still using the default view model.
 */
@Composable
fun ReportScreenWithFlag(flag: Boolean, content: (String) -> Unit) {
    ReportScreen(flag = flag, content = content)
}

/**
 * Keeps dialog and sheet targets as remembered holders, so a page sets one and this screen shows
 * the matching UI until it is cleared.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportScreen(flag: Boolean, viewModel: FeedViewModel = hiltViewModel(), content: (String) -> Unit) {
    val context = LocalContext.current
    val mediaHelper = MediaHelper(context)
    val feedState = viewModel.feedState.collectAsState()
    val screenState = viewModel.screenState.collectAsState()
    val currentUser = viewModel.currentUser.collectAsStateWithLifecycle()
    val reportResult = remember { mutableStateOf<Triple<String, String, String>?>(null) }
    val followTarget = remember { mutableStateOf<Triple<String, String, String>?>(null) }
    // Holds the (id, name) pair that the unfollow confirmation at the bottom acts on.
    val reportPending = remember { mutableStateOf<Pair<String, String>?>(null) }
    val reportTarget = remember { mutableStateOf<ReportTarget?>(null) }
    // Holds the target of the open comments sheet; null means no sheet is shown.
    val reportError = remember { mutableStateOf<CommentsTarget?>(null) }
    val posts = viewModel.posts.collectAsStateWithLifecycle()
    val value = viewModel.commentsState.collectAsStateWithLifecycle()
    val interactions = viewModel.interactions.collectAsStateWithLifecycle()
    val value2 = viewModel.videoUri.collectAsStateWithLifecycle()
    // Remembered so every effect below drives the same player across recompositions.
    val lastAction = remember { VideoPlayerController() }
    // Pull-to-refresh shows as refreshing while the screen is loading
    val isReported = screenState.value.status is Loading
    val onRefresh = { viewModel.refresh() }
    val pullRefreshState = rememberPullRefreshState(isReported, onRefresh)
    // System back reports the same "back" route as the top bar's back action.
    BackHandler { content("back") }
    // Keyed on the uri, so this re-runs only when the value changes: a non-null uri plays and null
    // stops.
    LaunchedEffect(value2.value) {
        val uri = value2.value
        if (uri != null) lastAction.play(uri) else lastAction.stop()
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF2E2E2E))) {
        // The pager, dialogs and sheets exist only while there are posts; with an empty list only
        // the status and message overlays remain.
        if (posts.value.isNotEmpty()) {
            // The initial page is read only when the state is first created; the page count lambda
            // reads the current list size each time.
            val pagerState = rememberPagerState(feedState.value.initialPage) { posts.value.size }
            // Readers of settledPage recompose only when the pager settles, not on every scroll
            // frame.
            val pageHolder = remember { derivedStateOf { pagerState.settledPage } }
            // Playback stops before the view model hears of the new page, so the previous page's
            // video does not keep playing.
            LaunchedEffect(pagerState.currentPage) {
                lastAction.stop()
                viewModel.onPageChanged()
            }
            // On pause, both the player and the view model are paused.
            LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
                lastAction.pause()
                viewModel.onPaused()
            }
            LoadMoreEffect(pagerState, 0) { viewModel.loadMore() }
            // Keep the pager inside the list when it shrinks
            LaunchedEffect(pagerState.currentPage, posts.value.size) {
                // For example, on page 4 when the list drops from 5 to 3 posts, lastIndex is 2, so
                // the pager jumps to page 2.
                if (pagerState.currentPage > posts.value.lastIndex) {
                    pagerState.scrollToPage(posts.value.lastIndex)
                }
            }
            Box(Modifier.fillMaxSize()) {
                VerticalPager(
                    state = pagerState,
                    modifier = Modifier.pullRefresh(pullRefreshState).fillMaxHeight(),
                ) { page ->
                    PostPage(
                        page,
                        mediaHelper,
                        screenState,
                        pullRefreshState,
                        pagerState,
                        posts,
                        pageHolder,
                        currentUser,
                        interactions,
                        viewModel,
                        context,
                        content,
                        reportError,
                        followTarget,
                        reportPending,
                    )
                }
                // Drawn after the pager in the same Box, so it sits over the pages, padded below
                // the status bar.
                Box(Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
                    FeedTopBar(onBack = { content("back") })
                }
            }
            if (reportTarget.value != null) {
                // Each reason from the view model becomes an Option of its id and title, rebuilt
                // while the sheet is shown.
                val options = viewModel.enums.reportReasons.map { Option(it.id, it.title) }.toImmutableList()
                OptionsDialog(
                    options,
                    null,
                    null,
                    { option ->
                        reportTarget.value?.let { viewModel.report(it, option) }
                        // Cleared after reporting so the sheet closes; dismissing clears it
                        // without reporting.
                        reportTarget.value = null
                    },
                    { reportTarget.value = null },
                )
            }
            // A page's follow (the author's id, name and the post's id) asks nothing, as the feed's:
            // ScreenActionLambda 0 follows the author and clears it.
            LaunchedEffect(followTarget.value) {
                // A null holder returns at once, so clearing the target after the action leaves
                // nothing more to do.
                val (first, name, third) = followTarget.value ?: return@LaunchedEffect
                ScreenActionLambda(viewModel, first, name, third, followTarget, 0)()
            }
            // Block confirmation: the name is formatted into the message with the default locale,
            // confirm blocks with all three values, and either button clears the holder.
            reportResult.value?.let { (first, name, third) ->
                ConfirmDialog(
                    message = String.format(Locale.getDefault(), stringResource(2131952047), name),
                    title = stringResource(2131952048),
                    confirmText = stringResource(2131951926),
                    dismissText = stringResource(2131951908),
                    onConfirm = {
                        viewModel.block(first, name, third)
                        reportResult.value = null
                    },
                    onDismiss = { reportResult.value = null },
                )
            }
            // Unfollow confirmation: confirm unfollows with the pair, and either button clears it.
            reportPending.value?.let { (first, name) ->
                ConfirmDialog(
                    message = String.format(Locale.getDefault(), stringResource(2131952095), name),
                    title = stringResource(2131952096),
                    confirmText = stringResource(2131951983),
                    dismissText = stringResource(2131951908),
                    onConfirm = {
                        viewModel.unfollow(first, name)
                        reportPending.value = null
                    },
                    onDismiss = { reportPending.value = null },
                )
            }
            // The sheet shows the current comments state, sends new comments to the view model,
            // forwards routes to content, and closing clears the target.
            reportError.value?.let { target ->
                CommentsSheet(
                    target,
                    { reportError.value = null },
                    { route: String -> content(route) },
                    null,
                    value.value,
                    { comment -> viewModel.sendComment(comment) },
                    null,
                )
            }
            // When the current post id changes, the view model is told and any open comments sheet
            // is closed, so it never shows the previous post's comments.
            LaunchedEffect(feedState.value.currentPostId) {
                viewModel.onPostChanged(feedState.value.currentPostId)
                reportError.value = null
            }
        }
        // Sits outside the non-empty branch, so loading and error status still show on an empty
        // feed, with retry going to the view model.
        StatusContent(screenState.value.status) { viewModel.retry() }
        // Message actions are built from the view model and content, and dismissing clears the
        // message in the view model.
        MessageHost(
            screenState.value.message,
            { MessageActions(viewModel, content) },
            { viewModel.clearMessage() },
        )
    }
}
