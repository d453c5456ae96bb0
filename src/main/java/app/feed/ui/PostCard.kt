/*
 * Lays out a single feed post in Compose and reports every tap on it to onAction as an ActionKind.
 * The card keeps no state of its own beyond the pager position of its media, so whatever it shows
 * (followed, liked, bookmarked, counts, colors) comes straight from the PostItemUiState it is
 * given. The second overload lets a caller that holds its own Composer run the same card.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ActionKind
import app.feed.PostItemUiState
import app.feed.PostMediaPager
import app.media.MediaPlaybackState
import coil.compose.AsyncImage
import com.prinovio.loki.R

/**
 * A post as the feed and the post screen show it: its author (a tap opens the author's profile)
 * with the follow button and [menu], its text (a tap goes to [onClick]), its media (a double tap
 * likes it), the author's caption (a tap opens a chat with the author about the post), the voice
 * button when the post has a voice clip (a progress while [voiceLoading]), and the like, comment
 * and save buttons with their counts. Each action goes to [onAction].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PostCard(
    post: PostItemUiState,
    menu: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    playback: MediaPlaybackState?,
    voiceLoading: Boolean,
    showVoiceGuide: Boolean,
    onAction: (ActionKind) -> Unit,
) {
    // The media box below takes weight(1f) inside this column, so the media gets whatever height
    // the header, text, caption and button rows leave over.
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The avatar and the name column both send CHARACTER_PROFILE, so a tap on either one opens
        // the same profile.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AsyncImage(
                model = post.profileUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onAction(ActionKind.CHARACTER_PROFILE) },
            )
            // weight(1f) lets the name column take the free width, which pushes the follow button
            // and the menu to the row's end.
            Column(modifier = Modifier.weight(1f).clickable { onAction(ActionKind.CHARACTER_PROFILE) }) {
                Text(text = post.characterName)
                Text(text = post.postTime)
            }
            TextButton(onClick = { onAction(ActionKind.FOLLOW) }) {
                // Only the label depends on characterFollowed. The tap sends FOLLOW in both
                // states, so whoever receives onAction has to tell a follow from an unfollow.
                Text(stringResource(if (post.characterFollowed) R.string.character_following else R.string.character_follow))
            }
            // With a null menu, nothing is drawn in that slot.
            menu?.invoke()
        }
        // Only the text is wired to onClick; the other parts of the card report through onAction
        // instead.
        Text(text = post.postContent, modifier = Modifier.clickable(onClick = onClick))
        // The pager is composed only when the post has media, so a post without media gets no
        // pager state and no media box.
        if (post.postMedias.isNotEmpty()) {
            val mediaPagerState = rememberPagerState { post.postMedias.size }
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The last callback sends LIKE only while the post is not liked, so repeating that
                // gesture never unlikes. The other callback does nothing.
                PostMediaPager(post.postMedias, mediaPagerState, {}, { if (!post.liked) onAction(ActionKind.LIKE) })
            }
        }
        // An empty caption hides the bubble, which also removes the DM tap. The two colors may be
        // Color.Unspecified when the server's color string could not be read.
        if (post.captionMessage.isNotEmpty()) {
            Text(
                text = post.captionMessage,
                color = post.chatTextColor,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(post.chatBackgroundColor)
                    .clickable { onAction(ActionKind.DM) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // This button works as a toggle: a liked post sends UNLIKE and any other post sends
            // LIKE, and the icon follows the same flag.
            IconButton(onClick = { onAction(if (post.liked) ActionKind.UNLIKE else ActionKind.LIKE) }) {
                Icon(
                    imageVector = if (post.liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = stringResource(R.string.general_likes),
                )
            }
            // The counts arrive already formatted as strings, so the card does no number
            // formatting itself.
            Text(text = post.likeCount)
            TextButton(onClick = { onAction(ActionKind.COMMENT) }) {
                Text(text = "${post.commentCount} ${stringResource(R.string.feed_post_comments)}")
            }
            // The bookmark toggle mirrors the like toggle, and its description switches between
            // saved and save.
            IconButton(onClick = { onAction(if (post.bookmarked) ActionKind.UNBOOKMARK else ActionKind.BOOKMARK) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_bookmark),
                    contentDescription = stringResource(if (post.bookmarked) R.string.feed_post_saved else R.string.common_save),
                )
            }
            // The share count is shown as text after the bookmark button, without a button of its
            // own.
            Text(text = post.shareCount)
            // The voice controls appear only when the post has a clip URL. While voiceLoading, the
            // play button is replaced by a progress indicator, so no second TTS action can be sent
            // until loading ends.
            if (post.ttsMediumUrl != null) {
                if (voiceLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    IconButton(onClick = { onAction(ActionKind.TTS) }) {
                        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.chat_voice_play))
                    }
                }
            }
        }
    }
}

/**
 * [PostCard] for the pager pages that run it with their own [composer] (PostPagerContent); the
 * changed and default flags of the compiled call are not needed.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PostCard(
    post: PostItemUiState,
    menu: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    playback: MediaPlaybackState?,
    voiceLoading: Boolean,
    showVoiceGuide: Boolean,
    onAction: (ActionKind) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The card is wrapped in a composable lambda, which is then called as a (Composer, Int) ->
    // Unit with the given composer. The flag 0 takes the place of the caller's changed and
    // defaults values.
    val content: @Composable () -> Unit = { PostCard(post, menu, onClick, playback, voiceLoading, showVoiceGuide, onAction) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
