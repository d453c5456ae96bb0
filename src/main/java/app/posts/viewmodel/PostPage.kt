package app.posts.viewmodel

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.detail.DetailSheetData
import app.download.RelativeTimeFormatter
import app.events.DefaultState
import app.events.LoadingState
import app.media.MediaPlaybackState
import app.ui.sheet.SheetHostState
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.user.model.User
import feed.FeedViewModel
import media.MediaHelper

/**
 * The page [page] of the post screen's pager: the post (PostPagerContent's post feed pages), in
 * white over the screen's dark background, with the pull to refresh indicator on the settled page.
 * The post's comments go to [comments], a follow to [follow] (the author's id, name and the post's
 * id), an unfollow to [unfollow] (the author's id and name), and a character's profile opens
 * through [content] (its route).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("UNUSED_PARAMETER")
fun PagerScope.PostPage(
    page: Int,
    mediaHelper: MediaHelper,
    screenState: State<DefaultState>,
    pullRefreshState: PullRefreshState,
    pagerState: PagerState,
    posts: State<List<Post>>,
    settledPage: State<Int>,
    currentUser: State<User?>,
    interactions: State<Boolean>,
    viewModel: FeedViewModel,
    context: Context,
    content: (String) -> Unit,
    comments: MutableState<DetailSheetData?>,
    follow: MutableState<Triple<String, String, String>?>,
    unfollow: MutableState<Pair<String, String>?>,
) {
    val formatter = remember(context) { RelativeTimeFormatter(context) }
    val dialog = remember { mutableStateOf(false) }
    val playback = remember { mutableStateOf<MediaPlaybackState?>(null) }
    val onEvent = remember(content) {
        { event: ResultEvent -> if (event is ToCharacterProfile) content("detail_route/" + event.characterId) }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            PostPagerContent(
                formatter, dialog, SheetHostState(""), pagerState, posts, dialog, interactions, playback, viewModel,
                context, onEvent, comments, follow, unfollow,
            ).invoke(this@PostPage, page, currentComposer, 0)
        }
        if (page == settledPage.value) {
            PullRefreshIndicator(screenState.value.status is LoadingState, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
