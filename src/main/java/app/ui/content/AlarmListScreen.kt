/*
 * Lays the whole my-profile body out as one three-column lazy grid: full-width rows for the header
 * and the button row, an empty message when there is nothing saved, then one square cell per saved
 * post. Everything shown is read from screenState, and this composable holds no state of its own.
 * Taps leave it in one of two ways: the menu button becomes a MyProfileIntent for onBaseIntent,
 * while the coins and each labelled button hand a navigation event object to navResultHandler.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.EditProfile
import app.navigation.Episodes
import app.navigation.FollowingList
import app.navigation.GemStore
import androidx.compose.foundation.clickable
import app.navigation.NavResultHandler
import app.navigation.Notifications
import app.navigation.Settings
import app.state.ScreenState
import app.theme.Typography
import app.ui.style.RoundedBorder
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.feature.home.ui.profile.intent.MyProfileIntent
import image.AsyncImage
import ui.colors.ComposeMaterialColors

/**
 * The body of the my-profile screen (app.profile.MyProfileScreen): the user's nickname and coins
 * (a tap opens the gem store) with the menu button ([MyProfileIntent.OpenModal]), the buttons
 * that open the following list, the profile editor, the episodes, the notifications and the settings
 * (through [navResultHandler]), and the saved posts in a grid that [gridState] scrolls.
 */
@Composable
fun AlarmListScreen(
    gridState: LazyGridState,
    screenState: ScreenState,
    onBaseIntent: (MyProfileIntent) -> Unit,
    navResultHandler: NavResultHandler,
) {
    // Keeps only Post entries and drops later ones with a repeated postId, since the grid below
    // keys cells by postId and keys must be unique: posts with ids 1, 2, 1 become 1, 2.
    val posts = screenState.savedPosts.filterIsInstance<Post>().distinctBy { it.postId }
    // With 16 dp content padding and 4 dp gaps, each of the three cells is (width - 32 - 8) / 3
    // wide.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize().background(ComposeMaterialColors.background),
        state = gridState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // maxLineSpan makes the header take all three columns instead of one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // No user name shows as an empty line rather than failing.
                    Text(screenState.user.orEmpty(), style = Typography.titleLarge.copy(color = Color.White))
                    // The coin count itself is the tap target for the gem store.
                    Text(
                        screenState.coins.toString(),
                        Modifier.clickable { navResultHandler(GemStore) },
                        style = Typography.bodySmall.copy(color = Color.White),
                    )
                }
                // The menu does not navigate; it goes out as an intent for the profile screen to
                // handle.
                IconButton(onClick = { onBaseIntent(MyProfileIntent.OpenModal) }) {
                    Icon(painterResource(R.drawable.ic_menu_more), contentDescription = stringResource(R.string.menu_more), tint = Color.White)
                }
            }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            FlowRow(Modifier.fillMaxWidth()) {
                // Each string resource is paired with the event its button sends; list order is
                // the order shown, and FlowRow wraps buttons that do not fit on one line.
                listOf(
                    R.string.character_profile_following to FollowingList,
                    R.string.profile_edit to EditProfile,
                    R.string.chat_menu_episodes to Episodes,
                    R.string.screen_title_notifications to Notifications,
                    R.string.text_settings to Settings,
                ).forEach { (label, event) ->
                    TextButton(onClick = { navResultHandler(event) }) { Text(stringResource(label)) }
                }
            }
        }
        // Tested after filtering, so savedPosts holding only non-Post entries still shows the
        // empty message.
        if (posts.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(stringResource(R.string.saved_posts_empty), Modifier.padding(vertical = 24.dp), color = Color.White)
            }
        }
        // Keying by postId lets the grid keep each cell's state and scroll position when posts are
        // added or removed.
        items(posts, key = { it.postId }) { post ->
            Column {
                // Uses the first media's previewUrl, falling back to its mediumUrl; a post with no
                // media passes null.
                AsyncImage(
                    post.media.firstOrNull()?.let { it.previewUrl ?: it.mediumUrl },
                    8.dp,
                    RoundedBorder.Default,
                    Modifier.fillMaxWidth().aspectRatio(1f),
                )
                // Long titles are cut to one line so every cell keeps the same height.
                Text(post.title, maxLines = 1, style = Typography.bodySmall.copy(color = Color.White))
            }
        }
    }
}
