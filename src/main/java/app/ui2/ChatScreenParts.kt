@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.chat3.ChatRoomViewModel2
import app.chat3.loadSharedPosts
import app.events.Idle
import app.navigation.Back
import app.navigation.NavResultHandler2
import chatroom.ShowPost
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Post
import kotlinx.coroutines.launch

/*
 * The pieces of a room's shared posts screen (ChatScreenKt's ChatContent).
 */

/** The view model's state, whose action is the event that ChatContent hands to EventEffect. */
val ChatRoomViewModel2.eventState get() = uiState

/** The screen's title bar: back ([Back] to [navController]) and the screen's title. */
@Composable
fun ChatTopBar(navController: NavResultHandler2) {
    TopAppBar(
        title = { Text(stringResource(R.string.chat_menu_shared_posts)) },
        navigationIcon = {
            IconButton(onClick = { navController(Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White,
        ),
    )
}

/**
 * The room's shared posts in a grid below the title bar, each by its title; a tap opens the post
 * ([ShowPost] to [navController]).
 */
@Composable
fun ChatBody(gridState: LazyGridState, sharedPosts: State<List<Any?>>, navController: NavResultHandler2) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(top = TopAppBarDefaults.TopAppBarExpandedHeight),
    ) {
        items(sharedPosts.value.filterIsInstance<Post>()) { post ->
            Text(
                text = post.title,
                modifier = Modifier.clickable { navController(ShowPost(post.postId)) }.padding(8.dp),
                color = Color.White,
            )
        }
    }
}

/** The screen's commands on [viewModel]: kind 0 loads the next page, 1 sets the shown event handled. */
class ViewModelCommandRunner(private val viewModel: ChatRoomViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.loadSharedPosts() }
            else -> viewModel.setState(Idle)
        }
    }
}
