package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.feed.PostItemUiState
import app.feed2.FeedViewModel
import app.feed2.LoadRoomAction
import app.feed2.RefreshRoomAction
import app.feed2.fetchItem
import app.feed2.serviceLoad
import com.prinovio.loki.R
import kotlinx.coroutines.launch

/**
 * The feed tab: the posts that [viewModel] shows, each with its author, time and text, a like
 * chip with the like count, a bookmark chip and a button that hides the post. Taps go to the view
 * model's own like/unlike and bookmark/unbookmark requests. Without posts it says that there is
 * nothing here yet.
 */
@Composable
fun FeedTabScreen(
    modifier: Modifier = Modifier,
    viewModel: FeedViewModel = hiltViewModel(),
) {
    val items by viewModel.posts.collectAsStateWithLifecycle()
    val posts = items.filterIsInstance<PostItemUiState>()
    if (posts.isEmpty()) {
        Box(modifier = modifier.fillMaxSize()) {
            Text(text = stringResource(R.string.list_empty), modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Post ids are the keys, so an updated list keeps each row with its post.
        items(posts, key = { it.id }) { post ->
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = post.characterName)
                Text(text = post.postTime)
                Text(text = post.postContent)
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    FilterChip(
                        selected = post.liked,
                        onClick = {
                            viewModel.viewModelScope.launch {
                                if (post.liked) RefreshRoomAction(viewModel, post.id)() else fetchItem(viewModel, post.id)
                            }
                        },
                        label = { Text(text = "${post.likeCount} ${stringResource(R.string.general_likes)}") },
                    )
                    FilterChip(
                        selected = post.bookmarked,
                        onClick = {
                            viewModel.viewModelScope.launch {
                                if (post.bookmarked) LoadRoomAction(viewModel, post.id)() else viewModel.serviceLoad(post.id)
                            }
                        },
                        label = { Text(text = stringResource(R.string.common_save)) },
                    )
                    TextButton(onClick = { viewModel.hide(post.id) }) {
                        Text(text = stringResource(R.string.feed_post_hide))
                    }
                }
            }
        }
    }
}
