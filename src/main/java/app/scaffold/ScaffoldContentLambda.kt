/*
 * Draws a scaffold's body as a function object that the scaffold calls with its inner padding, the
 * composer and change flags, and runs the composable content through callComposable with that
 * composer. The constructor fixes what is drawn, and invoke dispatches on kind: kind 4 has
 * content, and any other kind throws IllegalArgumentException when invoked. For kind 4, the saved
 * posts are read from state during composition, cleaned of duplicates, and laid out in a
 * three-column lazy grid. The grid's scroll position lives in the caller's gridState, so it
 * survives recomposition.
 */
package app.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SettingsState
import app.theme.Typography
import app.ui.style.RoundedBorder
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Post
import image.AsyncImage
import U.callComposable

/**
 * A scaffold's content, chosen by [kind]: 4 the saved posts screen's list
 * (app.ui.settings.SettingsScreenKt): [state]'s saved posts in a grid that [gridState] scrolls,
 * each with its picture and title, below the scaffold's padding.
 */
class ScaffoldContentLambda(
    private val gridState: LazyGridState,
    private val state: State<*>,
    @Suppress("unused") private val viewModel: Any?,
    @Suppress("unused") private val uiState: State<*>,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            4 -> callComposable(composer) {
                // The cast means a state holding anything but SettingsState throws
                // ClassCastException. Entries that are not Post are dropped, and distinctBy keeps
                // the first post of each postId, so [A(id 1), B(id 2), A'(id 1)] becomes [A, B].
                // The grid below keys items by postId, and a lazy grid throws on duplicate keys.
                val posts = (state.value as SettingsState).savedPosts.filterIsInstance<Post>().distinctBy { it.postId }
                // The padding modifier keeps the grid clear of the scaffold's bars. contentPadding
                // adds 16dp inside the scrolling area, around the cells.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize().padding(padding),
                    state = gridState,
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    if (posts.isEmpty()) {
                        // With no posts, one item spans maxLineSpan (all three columns) and holds
                        // the message, and the items call below adds nothing.
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Text(stringResource(R.string.saved_posts_empty), Modifier.padding(vertical = 24.dp), color = Color.White)
                        }
                    }
                    items(posts, key = { it.postId }) { post ->
                        Column {
                            // The picture comes from the first media entry's preview URL, or its
                            // medium URL when the preview is null. A post with no media passes
                            // null. aspectRatio(1f) makes each picture a square as wide as its
                            // column.
                            AsyncImage(
                                post.media.firstOrNull()?.let { it.previewUrl ?: it.mediumUrl },
                                8.dp,
                                RoundedBorder.Default,
                                Modifier.fillMaxWidth().aspectRatio(1f),
                            )
                            // The title is cut to one line, so a long title adds no height to the
                            // cell.
                            Text(post.title, maxLines = 1, style = Typography.bodySmall.copy(color = Color.White))
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
