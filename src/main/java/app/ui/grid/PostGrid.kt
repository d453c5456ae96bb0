package app.ui.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.characters.PostsLoaded
import app.characters.PostsState
import app.event.CharacterProfileScreenState
import app.profile2.action.OpenPost
import app.ui.common.ActionListener
import app.ui.content.AssetThumbnailCard
import app.ui.content.CharacterProfileHeader
import app.ui.content.PostIdProperty

/**
 * The cells of a character's profile grid: the character's card and buttons ([screenState]) across
 * the first line, then one thumbnail per loaded post (its first medium), keyed by
 * post id; a tap sends [OpenPost] to [actionListener]. No thumbnails while no posts are loaded.
 */
fun LazyGridScope.postGridItems(
    postsState: State<PostsState>,
    actionListener: ActionListener,
    screenState: State<CharacterProfileScreenState>,
) {
    item(key = "header", span = { GridItemSpan(maxLineSpan) }) {
        CharacterProfileHeader(screenState.value.character, actionListener)
    }
    val posts = (postsState.value as? PostsLoaded)?.posts.orEmpty().filter { it.media.isNotEmpty() }
    items(posts, key = PostIdProperty.postIdProperty) { post ->
        val medium = post.media.first()
        AssetThumbnailCard(
            contentType = medium.contentType,
            imageUrl = medium.previewUrl ?: medium.mediumUrl,
            modifier = Modifier.clickable { actionListener.sendAction(OpenPost(post.postId)) },
            isPremium = false,
        )
    }
}
