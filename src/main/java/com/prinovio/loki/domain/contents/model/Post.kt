package com.prinovio.loki.domain.contents.model

/**
 * A character's feed post, with the author's look and the user's like and bookmark.
 */
data class Post(
    val postId: String,
    val authorId: String,
    val authorNickname: String,
    val authorProfileUrl: String,
    val authorFollowed: Boolean,
    val authorAlreadyFollowed: Boolean,
    val authorIsOfficial: Boolean,
    val chatBackgroundColor: String,
    val chatTextColor: String,
    val title: String,
    val caption: String,
    val sharedCount: Int,
    val contents: String,
    val postedAt: Long,
    val likeCount: Int,
    val commentCount: Int,
    val postLiked: Boolean,
    val postBookmarked: Boolean,
    val media: List<Asset>,
    val modelType: ModelType,
    val character: Character,
    val ttsMediumUrl: String?,
) {
    /** The image of the author's current rapport grade, null without one. */
    val rapportGradeImageUrl: String?
        get() = character.currentRapportImageUrl

    /**
     * A copy with the author's follow state changed: hasFollow is whether the user follows the
     * author, hasSubscribe whether the follow was there before.
     */
    fun copy(hasFollow: Boolean, hasSubscribe: Boolean): Post =
        copy(authorFollowed = hasFollow, authorAlreadyFollowed = hasSubscribe)

    enum class ModelType {
        FULL,
        MEDIA_ONLY,
    }
}
