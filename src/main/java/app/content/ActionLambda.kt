/*
 * Wraps a string argument and an integer kind in one Function1 whose invoke casts its input to the
 * type that kind expects and acts on it with the argument. Kinds 0 and 4 return changed copies of
 * screen states, 1, 3, 5 and 6 change the given object and return Unit, 2 returns a created
 * texture view, and any other kind returns a Boolean. An input of the wrong type for its kind
 * throws ClassCastException.
 */
package app.content

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import app.container.StateHolder
import app.result.SavedPostsScreenState
import persistent.toPersistentListCopy
import alarm.preview.AlarmPreviewScreenState
import com.prinovio.loki.core.graphics.live2d.composable.createLive2DTextureView
import com.prinovio.loki.domain.contents.model.FeedItem

internal class ActionLambda(
    val argument: String,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val state = (value as StateHolder).state as SavedPostsScreenState
                // Only the first post whose postId matches is toggled; with no match, post and
                // updatePost are null and the copy keeps every post unchanged.
                val post = state.posts.firstOrNull { it.postId == argument }
                val updatePost = post?.let { it.copy(selected = !it.selected) }
                state.copy(
                    posts = state.posts.map { if (it == post && updatePost != null) updatePost else it }.toPersistentListCopy()
                )
            }

            1 -> {
                val view = value as WebView
                // Loading only when the current URL differs means repeated invokes with the same
                // URL do not reload the page.
                if (view.url != argument) view.loadUrl(argument)
                Unit
            }

            2 -> createLive2DTextureView(value as Context, argument)
            3 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                receiver.role = Role.Image
                Unit
            }

            4 -> {
                val state = (value as StateHolder).state as AlarmPreviewScreenState
                state.copy(mediaUri = argument)
            }

            5 -> {
                val builder = value as NavOptionsBuilder
                // With inclusive set, the destination named by argument is popped along with
                // everything above it.
                builder.popUpTo(argument) { inclusive = true }
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }

            6 -> {
                val view = value as WebView
                if (view.url != argument) view.loadUrl(argument)
                Unit
            }

            else -> {
                val item = value as FeedItem
                // True only for a promotion item whose promotion id equals argument, so it works
                // as a predicate over feed items.
                item is FeedItem.FeedPromotion && item.promotion.id == argument
            }
        }
    }
}
