/*
 * Renders one pager page as a composable, in one of two modes chosen by the public constructor
 * that built it. The post-feed mode (id 0) turns a Post from a list into a PostItemUiState and
 * shows a PostCard. The feed mode (id 1) shows a PostCard or a PromotionCard from a list of
 * prepared UI states. Both modes may first show a ConfirmDialog driven by a Boolean state, and
 * both remember a page-click action keyed on the pager and the page. The generic State fields
 * change meaning with the mode, so each branch casts them to what its constructor passed.
 */
package app.posts.viewmodel

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.base.BaseViewModel
import app.common.StateLambda
import app.content.PostFeedViewModel
import app.feed.FeedStateLambda
import app.feed.ImageMedia
import app.feed.MediaItem
import app.feed.PagerPageAction
import app.feed.PostItemUiState
import app.feed.PromotionCard
import app.feed.PromotionItemUiState
import app.feed.UiState
import app.feed.UnsupportedMedia
import app.feed.VideoMedia
import app.feed.ui.PostCard
import app.feed2.FeedViewModel
import app.feedevents.FeedEventHandler
import app.feedpost.FeedPostActionHandler
import app.media.MediaPlaybackState
import app.callbacks.PostActionHandler
import app.promotion.PromotionActionHandler
import app.download.RelativeTimeFormatter
import app.ui.sheet.SheetHostState
import app.ui.support.ConfirmDialog
import app.util.formatCount
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Post
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the inputs for both modes. id selects the branch in invoke, and extra is a
 * RelativeTimeFormatter in mode 0 but a State holding a Boolean in mode 1.
 */
class PostPagerContent private constructor(
    private val id: Int,
    private val dialogHost: SheetHostState,
    private val pagerState: PagerState,
    private val primaryState: State<*>,
    private val secondaryState: State<*>,
    private val tertiaryState: State<*>,
    private val playerState: State<*>,
    private val extra: Any,
    private val viewModel: BaseViewModel,
    private val onEvent: Function1<*, *>,
    private val context: Context,
    private val overlayState: MutableState<*>,
    private val sheetState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val selectionState: MutableState<*>
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * Feed mode: primaryState holds the dialog flag, secondaryState is handed to the dismiss
     * action, tertiaryState holds the list of UiState items, and extra holds the card flag.
     */
    constructor(
        dialogHost: SheetHostState,
        pagerState: PagerState,
        primaryState: State<*>,
        secondaryState: State<*>,
        tertiaryState: State<*>,
        playerState: State<*>,
        extra: State<*>,
        viewModel: FeedViewModel,
        onEvent: FeedEventHandler,
        context: Context,
        overlayState: MutableState<*>,
        sheetState: MutableState<*>,
        menuState: MutableState<*>,
        selectionState: MutableState<*>
    ) : this(
        1, dialogHost, pagerState, primaryState, secondaryState, tertiaryState, playerState, extra, viewModel,
        onEvent, context, overlayState, sheetState, menuState, selectionState
    )

    /**
     * Post-feed mode: primaryState holds the list of Post, secondaryState the dialog flag and
     * tertiaryState the card flag, and the formatter is kept in extra.
     */
    constructor(
        formatter: RelativeTimeFormatter,
        overlayState: MutableState<*>,
        dialogHost: SheetHostState,
        pagerState: PagerState,
        primaryState: State<*>,
        secondaryState: State<*>,
        tertiaryState: State<*>,
        playerState: State<*>,
        viewModel: PostFeedViewModel,
        context: Context,
        onEvent: Function1<*, *>,
        sheetState: MutableState<*>,
        menuState: MutableState<*>,
        selectionState: MutableState<*>
    ) : this(
        0, dialogHost, pagerState, primaryState, secondaryState, tertiaryState, playerState, formatter, viewModel,
        onEvent, context, overlayState, sheetState, menuState, selectionState
    )

    /**
     * Called by the pager for each page index; the bits of changed under mask 0x70 are the ones
     * read for page.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        when (id) {
            0 -> {
                // The list must hold an entry at every page index or this throws; a null entry
                // renders nothing for that page.
                val post = (primaryState.value as List<*>)[page] as Post?
                val formatter = extra as RelativeTimeFormatter
                val item = post?.let { buildPostItem(it, formatter) }
                if (item != null) {
                    // Each startReplaceGroup here is closed by a matching endReplaceGroup, and the
                    // distinct keys keep the slots of the dialog, the click action and the card
                    // apart across recompositions.
                    composer.startReplaceGroup(-1799786771)
                    val showDialog = secondaryState.value as Boolean
                    val empty = Composer.Empty
                    if (showDialog) {
                        composer.startReplaceGroup(-1799783457)
                        val overlay = overlayState
                        val overlayChanged = composer.changed(overlay)
                        var onDismiss = composer.rememberedValue()
                        // The dismiss action is rebuilt only when overlayState differs from the
                        // last call or nothing has been stored yet; otherwise the remembered one
                        // is reused.
                        if (overlayChanged || onDismiss === empty) {
                            onDismiss = FeedStateLambda(overlay, 6)
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceGroup()
                        ConfirmDialog(onDismiss as () -> Unit, dialogHost, null, true, composer, 3136)
                    }
                    composer.endReplaceGroup()
                    val flag = tertiaryState.value as Boolean
                    val playback = playerState.value as MediaPlaybackState?
                    composer.startReplaceGroup(-1799773236)
                    val pager = pagerState
                    val pagerChanged = composer.changed(pager)
                    // the page argument counts as changed unless the caller marked it stable
                    val pageChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(page)) ||
                        (changed and 0x30) == 32
                    var onPageClick = composer.rememberedValue()
                    // A new PagerPageAction is stored when either the pager or the page counts as
                    // changed, so the click action matches the page it was created for.
                    if ((pageChanged or pagerChanged) || onPageClick === empty) {
                        onPageClick = PagerPageAction(pager, page, 1)
                        composer.updateRememberedValue(onPageClick)
                    }
                    composer.endReplaceGroup()
                    val postViewModel = viewModel as PostFeedViewModel
                    // PostCard receives the item, the remembered click action, the playback state,
                    // the flag from tertiaryState and an action handler that is built anew on
                    // every call.
                    PostCard(
                        item, null, onPageClick as () -> Unit, playback, false, flag,
                        PostActionHandler(item, postViewModel, context, onEvent, sheetState, menuState, selectionState, 1),
                        composer, 28672, 2
                    )
                }
            }
            else -> {
                // In this mode the dialog group comes before the page item is read, so the dialog
                // can show even when the page holds no known item.
                composer.startReplaceGroup(-528981270)
                val showDialog = primaryState.value as Boolean
                val empty = Composer.Empty
                if (showDialog) {
                    composer.startReplaceGroup(-528978652)
                    var onDismiss = composer.rememberedValue()
                    // No input is checked here, so the StateLambda over secondaryState is made
                    // once for this slot and reused afterwards.
                    if (onDismiss === empty) {
                        onDismiss = StateLambda(secondaryState, 20)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    ConfirmDialog(onDismiss as () -> Unit, dialogHost, null, true, composer, 3142)
                }
                composer.endReplaceGroup()
                // As in mode 0, the list needs an entry at each page index; a null entry falls
                // through to the empty group below.
                val item = (tertiaryState.value as List<*>)[page] as UiState?
                val isPost = item is PostItemUiState
                val pager = pagerState
                val handler = onEvent as FeedEventHandler
                val feedViewModel = viewModel as FeedViewModel
                if (isPost) {
                    composer.startReplaceGroup(781943925)
                    val postItem = item as PostItemUiState
                    composer.startReplaceGroup(-528968522)
                    // The same validity rule as in mode 0 applies: a changed pager or a page that
                    // counts as changed rebuilds the click action.
                    val invalid = composer.changed(pager) or
                        (((changed and 0x70 xor 0x30) > 32 && composer.changed(page)) || (changed and 0x30) == 32)
                    var onPageClick = composer.rememberedValue()
                    if (invalid || onPageClick === empty) {
                        onPageClick = PagerPageAction(pager, page, 2)
                        composer.updateRememberedValue(onPageClick)
                    }
                    composer.endReplaceGroup()
                    val playback = playerState.value as MediaPlaybackState?
                    val flag = (extra as State<*>).value as Boolean
                    // The card flag comes from extra, which this mode receives as a State, and the
                    // handler also gets overlayState, sheetState, menuState and selectionState.
                    PostCard(
                        postItem, null, onPageClick as () -> Unit, playback, false, flag,
                        FeedPostActionHandler(
                            postItem, feedViewModel, handler, context, overlayState, sheetState, menuState,
                            selectionState, 1
                        ),
                        composer, 4096, 18
                    )
                    composer.endReplaceGroup()
                } else if (item is PromotionItemUiState) {
                    composer.startReplaceGroup(788173871)
                    composer.startReplaceGroup(-528764010)
                    val invalid = composer.changed(pager) or
                        (((changed and 0x70 xor 0x30) > 32 && composer.changed(page)) || (changed and 0x30) == 32)
                    var onPageClick = composer.rememberedValue()
                    if (invalid || onPageClick === empty) {
                        onPageClick = PagerPageAction(pager, page, 3)
                        composer.updateRememberedValue(onPageClick)
                    }
                    composer.endReplaceGroup()
                    PromotionCard(
                        item, onPageClick as () -> Unit,
                        PromotionActionHandler(feedViewModel, item, handler, context, 11), composer, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    // Any other item, or a null one, opens and closes an empty group so that each
                    // branch still has a group of its own.
                    composer.startReplaceGroup(791023980)
                    composer.endReplaceGroup()
                }
            }
        }
    }

    /**
     * Maps each asset to a media item that carries its width-to-height ratio, then copies the
     * post's fields into a PostItemUiState, with the counts and the time formatted as text.
     */
    private fun buildPostItem(post: Post, formatter: RelativeTimeFormatter): PostItemUiState {
        val mediaList = post.media.map { asset ->
            var aspectRatio = 1.0f
            try {
                if (asset.height != 0 && asset.width.toFloat() / asset.height != 0.0f) {
                    aspectRatio = asset.width.toFloat() / asset.height
                }
            } catch (e: ArithmeticException) {
            }
            // Content types other than image and video map to UnsupportedMedia.
            when (asset.contentType) {
                // Images and videos both use mediumUrl as their source and previewUrl as their
                // thumbnail.
                Asset.ContentType.IMAGE -> ImageMedia(
                    imageUrl = asset.mediumUrl,
                    thumbnailUrl = asset.previewUrl ?: "",
                    ratio = aspectRatio
                )
                Asset.ContentType.VIDEO -> VideoMedia(
                    videoUrl = asset.mediumUrl,
                    thumbnailUrl = asset.previewUrl ?: "",
                    ratio = aspectRatio
                )
                else -> UnsupportedMedia
            }
        }
        return PostItemUiState(
            id = post.postId,
            characterId = post.authorId,
            characterName = post.authorNickname,
            characterFollowed = post.authorFollowed,
            characterAlreadyFollowed = post.authorAlreadyFollowed,
            postTime = formatter.formatTimeAgo(post.postedAt * 1000),
            profileUrl = post.authorProfileUrl,
            postContent = post.contents,
            postMedias = mediaList.toImmutableList(),
            liked = post.postLiked,
            commentCount = formatCount(post.commentCount),
            shareCount = formatCount(post.sharedCount),
            likeCount = formatCount(post.likeCount),
            bookmarked = post.postBookmarked,
            captionMessage = post.caption,
            chatBackgroundColor = Color(android.graphics.Color.parseColor(post.chatBackgroundColor)),
            chatTextColor = Color(android.graphics.Color.parseColor(post.chatTextColor)),
            rapportGradeImageUrl = post.rapportGradeImageUrl,
            ttsMediumUrl = post.ttsMediumUrl
        )
    }
}
