/*
 * Holds the immutable display data for one feed post: author and follow flags, time and counts
 * kept as strings, media, like and bookmark flags, caption, chat colours and two optional URLs. As
 * a data class it is changed through copy(), and characterVerified and shareLink have defaults.
 */
package app.feed

import androidx.compose.ui.graphics.Color
import common.Electrics

data class PostItemUiState(
    val id: String,
    val characterId: String,
    val characterName: String,
    val characterFollowed: Boolean,
    val characterAlreadyFollowed: Boolean,
    val characterVerified: Boolean = true,
    val postTime: String,
    val profileUrl: String,
    val postContent: String,
    val postMedias: Electrics,
    val liked: Boolean,
    val commentCount: String,
    val shareCount: String,
    val likeCount: String,
    val bookmarked: Boolean,
    val shareLink: String = "link:sample",
    val captionMessage: String,
    val chatBackgroundColor: Color,
    val chatTextColor: Color,
    val rapportGradeImageUrl: String?,
    val ttsMediumUrl: String?,
) : UiState {
    /** The post's id, as the handlers of the post's actions name it. */
    val postId: String get() = id
}
