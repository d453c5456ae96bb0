package app.feed2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.callbacks.PostActionHandler
import app.detail.DetailSheetData
import app.events.ActionState
import app.events.Loading
import app.events.PostReportState
import app.feed.ActionKind
import app.feed.PostItemUiState
import app.feed.ui.PostCard
import app.feed.PromotionItemUiState
import app.feed.UiState
import app.navigation5.NavGraphResultHandler
import coil.compose.AsyncImage
import com.prinovio.loki.R
import kotlinx.coroutines.launch

/**
 * One page of the feed's pager: the post (or promotion) at [page] of [posts].
 *
 * A post shows as a PostCard, with the menu (hide, block, report). The post's actions go to the feed's
 * PostActionHandler; what it hands back goes on: the comments to [onShowDetail], a follow to the
 * view model, an unfollow to [onUnfollow] and a report to [onReport], each asking first on the
 * screen. The menu's block goes to [onBlock] with the author's id and name and the post's id.
 * The pull to refresh indicator shows on the first page while [isRefreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedPage(
    page: Int,
    pullRefreshState: PullRefreshState,
    pagerState: PagerState,
    currentPage: Int,
    isRefreshing: Boolean,
    posts: List<UiState>,
    selectedState: ActionState,
    flag: Boolean,
    viewModel: FeedViewModel,
    navController: NavGraphResultHandler,
    context: Context,
    onShowDetail: (DetailSheetData) -> Unit,
    onBlock: (Triple<String, String, String>) -> Unit,
    onUnfollow: (Pair<String, String>) -> Unit,
    onReport: (PostReportState) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        when (val item = posts.getOrNull(page)) {
            is PostItemUiState -> PostPage(
                item, page == currentPage, selectedState, viewModel, navController, context,
                onShowDetail, onBlock, onUnfollow, onReport,
            )
            is PromotionItemUiState -> AsyncImage(
                model = item.mediaUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            else -> Unit
        }
        if (page == pagerState.currentPage) {
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/** A value that the post's action handler set is handed to [onValue] once, and cleared. */
@Composable
private fun <T> rememberSink(onValue: (T) -> Unit): MutableState<Any?> {
    val sink = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(sink.value) {
        @Suppress("UNCHECKED_CAST")
        (sink.value as T?)?.let {
            sink.value = null
            onValue(it)
        }
    }
    return sink
}

@Composable
private fun PostPage(
    post: PostItemUiState,
    isCurrent: Boolean,
    selectedState: ActionState,
    viewModel: FeedViewModel,
    navController: NavGraphResultHandler,
    context: Context,
    onShowDetail: (DetailSheetData) -> Unit,
    onBlock: (Triple<String, String, String>) -> Unit,
    onUnfollow: (Pair<String, String>) -> Unit,
    onReport: (PostReportState) -> Unit,
) {
    val comments = rememberSink(onShowDetail)
    // A follow asks nothing: the author's id, name and the post's id go to the view model.
    val follow = rememberSink<Triple<String, String, String>> { (characterId, name, postId) ->
        viewModel.viewModelScope.launch { postSubmit(viewModel, characterId, postId, name) }
    }
    val unfollow = rememberSink(onUnfollow)
    val report = rememberSink(onReport)
    val onAction = PostActionHandler(post, viewModel, navController, context, comments, follow, unfollow, report, 1)

    PostCard(
        post,
        {
            PostMenu(
                onHide = { viewModel.hidePost(post.postId) },
                onBlock = { onBlock(Triple(post.characterId, post.characterName, post.postId)) },
                onReport = { onAction(ActionKind.REPORT) },
            )
        },
        {},
        null,
        // The voice state is that of the post whose clip was asked for last.
        isCurrent && selectedState == Loading,
        false,
        onAction,
    )
}

/** The post's menu: hide the post, block its author, report it; it opens in place under its button. */
@Composable
private fun PostMenu(onHide: () -> Unit, onBlock: () -> Unit, onReport: () -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.End) {
        IconButton(onClick = { expanded = !expanded }) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(R.string.common_more))
        }
        if (expanded) {
            TextButton(onClick = { expanded = false; onHide() }) { Text(stringResource(R.string.feed_post_hide)) }
            TextButton(onClick = { expanded = false; onBlock() }) { Text(stringResource(R.string.common_block)) }
            TextButton(onClick = { expanded = false; onReport() }) { Text(stringResource(R.string.report_menu_report)) }
        }
    }
}

/** The feed's requests, as the detail sheet gives them. */
internal fun NavGraphResultHandler.navigate(route: Any?) = invoke(route)
