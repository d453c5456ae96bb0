/*
 * Turns the view model's stream of domain feed items into the list of UiState the feed pager
 * shows. feedUiStates combines the feed with the hidden and disliked post id sets, drops the posts
 * named in either set, and maps the rest: posts become PostItemUiState and promotions become
 * PromotionItemUiState. FeedUiStateFlow exposes that combined flow by delegating to it.
 */
package app.flow

import androidx.compose.ui.graphics.Color
import app.feed.ImageMedia
import app.feed.MediaFormat
import app.feed.PostItemUiState
import app.feed.PromotionItemUiState
import app.feed.PromotionType
import app.feed.UiState
import app.feed.UnsupportedMedia
import app.feed.VideoMedia
import app.feed2.FeedViewModel
import app.util.formatCount
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.FeedItem
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.Promotion
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The feed as the screen shows it: the view model's feed items without the posts that the user
 * hid or disliked and the hidden posts of blocked authors, each turned into its UiState.
 */
class FeedUiStateFlow(
    items: Flow<List<FeedItem>>,
    viewModel: FeedViewModel,
) : Flow<List<UiState>> by feedUiStates(items, viewModel)

/**
 * combine emits nothing until all three flows have emitted once. After that, a change in any one
 * of them filters and maps the whole feed again. Promotions are never filtered out.
 */
private fun feedUiStates(items: Flow<List<FeedItem>>, viewModel: FeedViewModel): Flow<List<UiState>> =
    combine(items, viewModel.hiddenPostIds, viewModel.dislikedPostIds) { feed, hidden, disliked ->
        feed.mapNotNull { item ->
            when (item) {
                is FeedItem.FeedPost ->
                    if (item.post.postId in hidden || item.post.postId in disliked) null
                    else item.post.toUiState(viewModel)
                is FeedItem.FeedPromotion -> item.promotion.toUiState()
            }
        }
    }

/** Width over height, 1 when either is 0. */
private fun Asset.ratio(): Float {
    // Checking the height first avoids dividing by zero, and a zero width gives 0, which also
    // falls back to 1. For example, 1080×1920 gives 0.5625, while 0×500 and 500×0 both give 1.
    val aspect = if (height == 0) 0f else width.toFloat() / height
    return if (aspect != 0f && aspect.isFinite()) aspect else 1f
}

private fun Post.toUiState(viewModel: FeedViewModel): PostItemUiState = PostItemUiState(
    id = postId,
    characterId = authorId,
    characterName = authorNickname,
    characterFollowed = authorFollowed,
    characterAlreadyFollowed = authorAlreadyFollowed,
    characterVerified = authorIsOfficial,
    // postedAt is in seconds.
    postTime = viewModel.timeRelativeHelper.format(postedAt * 1000),
    profileUrl = authorProfileUrl,
    postContent = contents,
    postMedias = media.map { asset ->
        when (asset.contentType) {
            // A missing preview URL becomes an empty string. Any content type other than image or
            // video becomes UnsupportedMedia.
            Asset.ContentType.IMAGE -> ImageMedia(asset.mediumUrl, asset.previewUrl ?: "", asset.ratio())
            Asset.ContentType.VIDEO -> VideoMedia(asset.mediumUrl, asset.previewUrl ?: "", asset.ratio())
            else -> UnsupportedMedia
        }
    }.toPersistentList(),
    liked = postLiked,
    commentCount = formatCount(commentCount),
    shareCount = formatCount(sharedCount),
    likeCount = formatCount(likeCount),
    bookmarked = postBookmarked,
    captionMessage = caption,
    chatBackgroundColor = parseColor(chatBackgroundColor),
    chatTextColor = parseColor(chatTextColor),
    rapportGradeImageUrl = rapportGradeImageUrl,
    ttsMediumUrl = ttsMediumUrl,
)

/** A "#RRGGBB" or "#AARRGGBB" color; an unreadable one gives Color.Unspecified. */
private fun parseColor(value: String): Color = try {
    // parseColor returns a packed ARGB Int, which Color(Int) takes as it is.
    Color(android.graphics.Color.parseColor(value))
} catch (e: IllegalArgumentException) {
    // Both exceptions that the parse can throw map to Color.Unspecified, so one bad color string
    // leaves the rest of the post's mapping intact.
    Color.Unspecified
} catch (e: IndexOutOfBoundsException) {
    Color.Unspecified
}

private fun Promotion.toUiState(): PromotionItemUiState = PromotionItemUiState(
    id = id,
    type = when (promotionType) {
        // This when is an expression with no else branch, so a new domain promotion type will not
        // compile until it is mapped here.
        Promotion.PromotionType.DEFAULT -> PromotionType.DEFAULT
        Promotion.PromotionType.DISCORD_EVENT -> PromotionType.DISCORD_EVENT
        Promotion.PromotionType.CHARACTER -> PromotionType.CHARACTER
        Promotion.PromotionType.COIN_PRODUCT -> PromotionType.COIN_PRODUCT
        Promotion.PromotionType.MEMBERSHIP -> PromotionType.MEMBERSHIP
    },
    format = when (asset.contentType) {
        // Only images and videos keep their own format; anything else becomes NOT_SUPPORTED.
        Asset.ContentType.IMAGE -> MediaFormat.IMAGE
        Asset.ContentType.VIDEO -> MediaFormat.VIDEO
        else -> MediaFormat.NOT_SUPPORTED
    },
    mediaUrl = asset.mediumUrl,
    ratio = asset.ratio(),
    // A scheme starting with "ignore" opens nothing in the app.
    scheme = scheme?.takeUnless { it.startsWith("ignore") },
    externalUrl = externalUrl,
)
