/*
 * Implements one FlowCollector that acts as many small collectors. emit picks a branch by the
 * integer kind fixed at construction. target and payload are untyped slots whose meaning changes
 * with kind: usually the downstream collector or the object being updated, plus a predicate,
 * coroutine scope, shared Ref or view model. Each branch casts them when a value arrives, so a
 * mismatched pairing fails with ClassCastException at the first emit, not at construction. The
 * three secondary constructors fill the slots only for kinds 16, 12 and 13, and any kind without
 * its own branch falls through to result as a PurchaseResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.feed.flow

import android.graphics.Color
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.work.workDataOf
import analytics.TrackerVendor
import app.analytics2.TrackingManager
import app.analytics.custom.CustomEvent
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.download.DownloadProgress
import app.entity.ChatEntity
import app.event.ListUpdatedEvent
import app.feed.ImageMedia
import app.feed.MediaFormat
import app.feed.PostItemUiState
import app.feed.PromotionItemUiState
import app.feed.PromotionType
import app.feed.UnsupportedMedia
import app.feed.VideoMedia
import app.feed2.FeedViewModel
import app.gacha2.GachaViewModel
import app.gacha.list.GachaListItem
import app.gacha.list.GachaListState
import app.gacha.list.GachaLoadingItem
import app.gacha.model.GachaStyleUiModel
import app.gacha.model.Live2DMode
import app.main.MainViewModel
import app.membership2.MembershipViewModel
import app.membership.badge.MembershipBadge
import app.purchase.PurchaseViewModel
import app.purchase.event.CoinsPurchased
import app.purchase2.PurchaseResult
import app.chat.data.ChatRepositoryImpl
import app.settings.SettingsKeys
import app.settings.StringSetting
import app.state.Sticker
import app.state.StickerLayer
import app.util.formatCount
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.FeedItem
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.contents.model.Promotion
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.user.model.UserMembership
import com.prinovio.loki.feature.assets.work.AssetsDownloadWorker
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------------------
// Flow collector whose behaviour is selected by `kind`.
// ---------------------------------------------------------------------------
internal class MultiModeFlowCollector(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {

    // Emits SharingCommand.START once the subscription count becomes positive.
    constructor(started: Ref.BooleanRef, downstream: FlowCollector<Any?>) : this(
        kind = 16, target = downstream, payload = started,
    )

    // Forwards values while the predicate holds.
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(
        kind = 12, target = downstream, payload = predicate,
    )

    // Stores the first value matching the predicate and aborts the flow.
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(
        kind = 13, target = predicate, payload = result,
    )

    /**
     * The branch is chosen again for every value, and the casts of value, target and payload run
     * inside that branch each time.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Reads the key held in payload from each Preferences snapshot and forwards it. A key
            // that is absent forwards null, because Preferences.get returns null for missing keys.
            0 -> {
                val preferences = value as Preferences
                (target as FlowCollector<Any?>).emit(preferences[payload as Preferences.Key<Any>])
            }
            // Keeps a running collection of interactions in target and writes a bit mask, rebuilt
            // from scratch on every emit, into the state held in payload.
            1 -> {
                var flags = 0
                val interaction = value as z.i_2
                val interactions = target as r.y_2
                // z.g_2, z.d_2 and z.m_2 values are passed whole to interactions.a. The four other
                // listed types pass their field a to interactions.c. Any other type leaves the
                // collection untouched.
                if (interaction is z.g_2 || interaction is z.d_2 || interaction is z.m_2) {
                    interactions.a(interaction)
                } else if (interaction is z.h_2) {
                    interactions.c(interaction.a)
                } else if (interaction is z.e_2) {
                    interactions.c(interaction.a)
                } else if (interaction is z.n_2) {
                    interactions.c(interaction.a)
                } else if (interaction is z.l_2) {
                    interactions.c(interaction.a)
                }
                // The loop reads the first interactions.b entries of interactions.a. Only the
                // three types passed whole above can set bits.
                val content = interactions.a
                val size = interactions.b
                val state = payload as I.g0_2
                // Bit 1 marks a z.d_2, bit 2 a z.g_2 and bit 4 a z.m_2. A collection holding one
                // z.g_2 and one z.m_2 gives flags 6, and an empty one gives 0.
                for (index in 0 until size) {
                    when (content[index] as z.i_2) {
                        is z.g_2 -> flags = flags or 2
                        is z.d_2 -> flags = flags or 1
                        is z.m_2 -> flags = flags or 4
                    }
                }
                state.a.intValue = flags
            }
            // Adds or removes a leading GachaLoadingItem according to the Boolean in the pair,
            // then publishes the list. The list taken from the pair is changed in place, so
            // whoever built the pair sees the placeholder change too.
            2 -> {
                val pair = value as Pair<*, *>
                val items = pair.first as MutableList<GachaListItem>
                val loading = pair.second as Boolean
                val first = items.firstOrNull()
                if (loading) {
                    // This check keeps at most one placeholder at index 0, even when loading is
                    // reported twice in a row. The placeholder copies createdAt from the current
                    // first item, or takes Double.MIN_VALUE when the list is empty.
                    if (first !is GachaLoadingItem) {
                        items.add(0, GachaLoadingItem(first?.createdAt() ?: Double.MIN_VALUE))
                    }
                } else if (first is GachaLoadingItem) {
                    items.removeAt(0)
                }
                val viewModel = target as GachaViewModel
                viewModel.listState.update { state ->
                    val persistentItems = items.toPersistentList()
                    // Compares with the size held before this update. With 10 items held and 12
                    // arriving, hasNewItems is true; with 12 held and 12 arriving, it is false.
                    val hasNewItems = state.items.size < items.size
                    GachaListState(persistentItems, hasNewItems)
                }
                (payload as CoroutineScope).launch { viewModel.onItemsUpdated(items) }
                // onItemsUpdated runs in a separate coroutine on payload's scope, so this
                // ListUpdatedEvent is set without waiting for it to finish.
                viewModel.listEvent.update { ListUpdatedEvent }
            }
            // Turns a character style into a GachaStyleUiModel and forwards it downstream.
            3 -> {
                val style = value as GachaCharacterStyle
                // Only SCG and ECG map to a mode. A missing Live2D asset, or any other type, gives
                // a null mode.
                val mode = when (style.live2dAsset?.live2dType) {
                    Live2DAsset.Live2DType.SCG -> Live2DMode.SCG
                    Live2DAsset.Live2DType.ECG -> Live2DMode.ECG
                    else -> null
                }
                val background = style.background
                // A missing background yields empty strings for both background URLs. A missing
                // illustration yields null for both illustration URLs, so the two absent cases
                // reach the UI model differently.
                val backgroundUrl = background?.url ?: ""
                val backgroundThumbnailUrl = if (background != null) background.thumbnailUrl else ""
                val illustration = style.illustration
                val illustrationThumbnailUrl = illustration?.thumbnailUrl
                val illustrationUrl = illustration?.url
                val stickers = style.stickers
                // Stickers are split by type and keep their input order. FRONT stickers become
                // FOREGROUND layers and BACK stickers become BACKGROUND layers; a sticker of any
                // other type appears in neither list. Coordinates and sizes are converted to
                // Float, while rotation and zIndex pass through unchanged.
                val frontStickers = stickers
                    .filter { it.type == GachaInventoryItem.Sticker.StickerType.FRONT }
                    .map { sticker ->
                        Sticker(
                            StickerLayer.FOREGROUND, sticker.imageUrl, sticker.x.toFloat(), sticker.y.toFloat(),
                            sticker.rotation, sticker.width.toFloat(), sticker.height.toFloat(), sticker.zIndex,
                        )
                    }
                    .toImmutableList()
                val backStickers = stickers
                    .filter { it.type == GachaInventoryItem.Sticker.StickerType.BACK }
                    .map { sticker ->
                        Sticker(
                            StickerLayer.BACKGROUND, sticker.imageUrl, sticker.x.toFloat(), sticker.y.toFloat(),
                            sticker.rotation, sticker.width.toFloat(), sticker.height.toFloat(), sticker.zIndex,
                        )
                    }
                    .toImmutableList()
                (target as FlowCollector<Any?>).emit(
                    GachaStyleUiModel(
                        mode, backgroundThumbnailUrl, backgroundUrl, illustrationUrl, illustrationThumbnailUrl,
                        frontStickers, backStickers, 2,
                    )
                )
            }
            // Handles each new targetPosition for the animatable in target. When the current and
            // new positions both pass m0.f_2.j and their m0.e_2.f values differ, the change runs
            // in a new coroutine on payload's scope. Otherwise animatable.e is called with the new
            // position at once.
            4 -> {
                val targetPosition = (value as m0.e_2).a
                val animatable = target as u.d_2
                if (m0.f_2.j((animatable.d() as m0.e_2).a) && m0.f_2.j(targetPosition) &&
                    m0.e_2.f((animatable.d() as m0.e_2).a) != m0.e_2.f(targetPosition)
                ) {
                    (payload as CoroutineScope).launch(
                        block = M.E_2(animatable, targetPosition, null) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    animatable.e(m0.e_2(targetPosition))
                }
            }
            // A z.m_2 creates a host through the container and stores it in ripple.i. A z.n_2 or
            // z.l_2 calls d on whatever host is stored, and does nothing when none is stored.
            // Every other interaction goes to ripple.b.j together with payload's scope.
            5 -> {
                val interaction = value as z.i_2
                val ripple = target as Q.a_2
                if (interaction is z.m_2) {
                    var container = ripple.h
                    // The container is created once from ripple.g and cached in ripple.h, so later
                    // z.m_2 values reuse it.
                    if (container == null) {
                        container = Q.A_2.a(ripple.g)
                        ripple.h = container
                    }
                    val rippleHost = container.a(ripple)
                    rippleHost.b(
                        interaction, ripple.c, ripple.k, ripple.l,
                        (ripple.e.value as n0.x_2).a, (ripple.f.value as Q.h_2).d, ripple.m,
                    )
                    // Storing the new host replaces any earlier one, so a following z.n_2 or z.l_2
                    // reaches only the latest host.
                    ripple.i.value = rippleHost
                } else if (interaction is z.n_2) {
                    (ripple.i.value as Q.t_2?)?.d()
                } else if (interaction is z.l_2) {
                    (ripple.i.value as Q.t_2?)?.d()
                } else {
                    ripple.b.j(interaction, payload as CoroutineScope)
                }
            }
            // A z.o_2 goes straight to node.P0 when node.v is true, and otherwise to node.w.a.
            // Every other interaction goes to the state layer.
            6 -> {
                val interaction = value as z.i_2
                val node = target as Q.w_2
                if (interaction is z.o_2) {
                    if (node.v) {
                        node.P0(interaction)
                    } else {
                        node.w.a(interaction)
                    }
                } else {
                    var stateLayer = node.s
                    // The state layer is built from node.r and node.o on the first interaction
                    // that is not a z.o_2. F0.f_2.n is called on the node once at that point, and
                    // the layer is kept in node.s for later calls.
                    if (stateLayer == null) {
                        stateLayer = Q.D_2(node.r, node.o)
                        F0.f_2.n(node)
                        node.s = stateLayer
                    }
                    stateLayer.j(interaction, payload as CoroutineScope)
                }
            }
            // Counts outstanding presses in the shared IntRef. Each z.m_2 adds one, each z.n_2 or
            // z.l_2 takes one away, and other types leave the count alone.
            7 -> {
                val interaction = value as z.i_2
                val pressCount = target as Ref.IntRef
                if (interaction is z.m_2) {
                    pressCount.element++
                } else if (interaction is z.n_2) {
                    pressCount.element--
                } else if (interaction is z.l_2) {
                    pressCount.element--
                }
                // Two z.m_2 values followed by one z.n_2 leave a count of 1, so pressed stays
                // true. pressed becomes false only when the count drops to 0 or below.
                val pressed = pressCount.element > 0
                val node = payload as R.s2_2
                // node.p and F0.f_2.o are touched only when the pressed flag actually changes, so
                // repeated presses do not call F0.f_2.o again.
                if (node.p != pressed) {
                    node.p = pressed
                    F0.f_2.o(node)
                }
            }
            // Rewrites each z.m_2 into a new z.m_2 built from m0.e_2.h of its field and
            // pressMapper.a. It also rewrites the matching z.l_2 or z.n_2, so the downstream sees
            // the end of the rewritten press rather than the original one.
            8 -> {
                var interaction = value as z.i_2
                val pressMapper = payload as S.A_2
                if (interaction is z.m_2) {
                    val shiftedPress = z.m_2(m0.e_2.h(interaction.a, pressMapper.a))
                    // pressMapper.b is keyed by the original interaction, which z.l_2 and z.n_2
                    // carry in their field a. That key is how the later lookup finds the rewritten
                    // press.
                    pressMapper.b.put(interaction, shiftedPress)
                    interaction = shiftedPress
                } else if (interaction is z.l_2) {
                    // Removing the entry returns the rewritten press and also stops the map from
                    // keeping ended presses. If no entry exists, the interaction is forwarded
                    // unchanged.
                    val shiftedPress = pressMapper.b.remove(interaction.a) as z.m_2?
                    if (shiftedPress != null) {
                        interaction = z.l_2(shiftedPress)
                    }
                } else if (interaction is z.n_2) {
                    val shiftedPress = pressMapper.b.remove(interaction.a) as z.m_2?
                    if (shiftedPress != null) {
                        interaction = z.n_2(shiftedPress)
                    }
                }
                (target as FlowCollector<Any?>).emit(interaction)
            }
            // Passes the workSpec in payload and the value to target's d method; nothing is
            // forwarded downstream.
            9 -> {
                val state = value as V3.c_2
                val workSpec = payload as Z3.q_2
                (target as V3.e_2).d(workSpec, state)
            }
            // Works like kind 0 but always reads SettingsKeys.STRING_VALUE. The result, which may
            // be null, is wrapped in StringSetting before it is forwarded.
            10 -> {
                val preferences = value as Preferences
                (target as FlowCollector<Any?>).emit(StringSetting(preferences[SettingsKeys.STRING_VALUE]))
            }
            11 -> {
                // Remembers an exception thrown downstream before rethrowing it.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (payload as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing lets the downstream failure keep propagating. The Ref only
                    // records the exception for the code that holds it to inspect afterwards.
                    throw e
                }
            }
            // The first value the predicate rejects is not forwarded. AbortFlowException carries
            // this collector, so the side that catches it can tell this abort from one thrown by
            // another collector.
            12 -> {
                if ((payload as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            // Values the predicate rejects are dropped and nothing is stored. The first accepted
            // value ends collection, so later values are never examined. If no value matches, the
            // Ref keeps whatever it held before.
            13 -> {
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Follows the same steps as kind 13. The predicate in target decides, the first
            // accepted value goes into the Ref in payload, and the flow is aborted.
            14 -> {
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Runs the action in payload on each value and forwards the same value only after the
            // action returns. If the action throws, that value is not forwarded.
            15 -> {
                val downstream = target as FlowCollector<Any?>
                (payload as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }
            // The value is taken as a subscription count. It is converted with toInt, so any
            // Number type is accepted.
            16 -> startOnceIfNeeded((value as Number).toInt())
            // Each back event sets the Boolean state to true and copies the event's field c into
            // the float state. Nothing in this branch resets the flag.
            17 -> {
                val backEvent = value as androidx.activity.b_2
                (target as MutableState<Boolean>).value = true
                (payload as MutableFloatState).floatValue = backEvent.c
            }
            // Passes the update, together with target and payload, to o3.l0_2.b.
            18 -> {
                val update = value as o3.w_2
                o3.l0_2.b(target as o3.l0_2, payload as o3.E_2, update)
            }
            // Logs each event at Log.VERBOSE under the Paging tag when that level is enabled. It
            // then runs the handling block in presenter.a's context and suspends until the block
            // completes, so events are handled one at a time in collection order.
            19 -> {
                val event = value as app.viewport.K_2
                if (Log.isLoggable("Paging", 2)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val presenter = target as p3.b_2
                withContext(
                    presenter.a as CoroutineContext,
                    app.viewport.A0_2(event, presenter, payload as o3.v0_2, null) as suspend CoroutineScope.() -> Any?,
                )
            }
            // Reports download progress to the worker in payload. A running state reports its own
            // progress and a finished state reports 1.0. A failure reports nothing, and
            // cancellation sets the shared flag in target without reporting.
            20 -> {
                val progressData = when (val progress = value as DownloadProgress) {
                    is DownloadProgress.Running -> workDataOf("Progress" to progress.progress)
                    is DownloadProgress.Done -> {
                        // Failure is checked inside the Done branch, so a failed download returns
                        // before 1.0 would be reported.
                        if (progress is DownloadProgress.Failure) return
                        workDataOf("Progress" to 1.0f)
                    }
                    DownloadProgress.Cancelled -> {
                        (target as Ref.BooleanRef).element = true
                        // Returning here skips setProgress, so a cancelled download leaves the
                        // last reported progress in place.
                        return
                    }
                }
                (payload as AssetsDownloadWorker).setProgress(progressData)
            }
            // Acts only when the value is null; true and false are ignored. It dispatches an
            // installation event, adding the referrer from payload as a parameter when that
            // referrer is not null. It then launches markInstallationTracked in the view model's
            // scope.
            21 -> {
                if (value as Boolean? == null) {
                    val event: AnalyticsEvent = CustomEvent("installation", null, 6)
                    (payload as String?)?.let { referrer ->
                        event.parameters.add(EventParameter("referrer", referrer))
                    }
                    TrackingManager.dispatchEvent(event, listOf(TrackerVendor.Loki))
                    val viewModel = target as MainViewModel
                    viewModel.viewModelScope.launch { viewModel.markInstallationTracked() }
                }
            }
            // Converts every ChatEntity with the repository's toChat and emits the converted list.
            // An empty list is emitted as an empty list.
            22 -> {
                val repository = payload as ChatRepositoryImpl
                (target as FlowCollector<Any?>).emit(
                    (value as List<ChatEntity>).map { repository.toChat(it) }
                )
            }
            // Acts only when the page differs from pagerState.j() and is below pagerState.m()
            // minus one. With m() returning 5, a page of 4 is ignored. If the post at the current
            // index has a followed author who was not already followed, setPostFlagged is called
            // for that post.
            23 -> {
                val page = (value as Number).toInt()
                val pagerState = target as E.e_2
                if (page != pagerState.j() && page < pagerState.m() - 1) {
                    val currentPage = pagerState.j()
                    val viewModel = payload as FeedViewModel
                    // The index comes from pagerState.j(), so it must lie within postsState's list
                    // or the lookup throws.
                    val item = viewModel.postsState.value[currentPage]
                    if (item is FeedItem.FeedPost) {
                        if (item.post.authorFollowed && !item.post.authorAlreadyFollowed) {
                            viewModel.setPostFlagged(item.post.postId)
                        }
                    }
                }
            }
            // Maps the feed items to UI states and emits the whole list once. A FeedPost whose
            // post is null maps to null, so the emitted list can contain null entries.
            24 -> {
                val viewModel = payload as FeedViewModel
                val uiItems = (value as List<FeedItem>).map { item ->
                    val timeRelativeHelper = viewModel.timeRelativeHelper
                    when (item) {
                        is FeedItem.FeedPost -> {
                            val post = item.post
                            if (post == null) {
                                null
                            } else {
                                val media = post.media.map { asset ->
                                    val ratio = try {
                                        // For a 1080 by 1350 asset the ratio is 0.8. A height of 0
                                        // gives an infinite or NaN aspect and a width of 0 gives
                                        // 0; both cases fall back to 1.0.
                                        val aspect = asset.width.toFloat() / asset.height
                                        // A zero height yields an infinite or NaN aspect.
                                        if (aspect != 0.0F && aspect.isFinite()) aspect else 1.0F
                                    } catch (e: ArithmeticException) {
                                        1.0F
                                    }
                                    // Images and videos keep the medium URL and use an empty
                                    // preview URL when none is set. Any other content type becomes
                                    // UnsupportedMedia and its URLs are not carried over.
                                    when (asset.contentType) {
                                        Asset.ContentType.IMAGE -> ImageMedia(asset.mediumUrl, asset.previewUrl ?: "", ratio)
                                        Asset.ContentType.VIDEO -> VideoMedia(asset.mediumUrl, asset.previewUrl ?: "", ratio)
                                        else -> UnsupportedMedia
                                    }
                                }.toPersistentList()
                                val commentCount = formatCount(post.commentCount)
                                val likeCount = formatCount(post.likeCount)
                                val sharedCount = formatCount(post.sharedCount)
                                // postedAt is multiplied by 1000 before formatting, so a postedAt
                                // of 1500 is passed as 1500000.
                                val postedAt = timeRelativeHelper.format(post.postedAt * 1000)
                                // Color.parseColor throws IllegalArgumentException for a color
                                // string it cannot parse, and that exception ends this collection.
                                val chatBackgroundColor = n0.Q_2.c(Color.parseColor(post.chatBackgroundColor))
                                val chatTextColor = n0.Q_2.c(Color.parseColor(post.chatTextColor))
                                PostItemUiState(
                                    post.postId, post.authorId, post.authorNickname, post.authorFollowed,
                                    post.authorAlreadyFollowed, post.verified, postedAt, post.authorProfileUrl,
                                    post.contents, media, post.postLiked, commentCount, sharedCount, likeCount,
                                    post.postBookmarked, post.caption, chatBackgroundColor, chatTextColor,
                                    post.rapportGradeImageUrl, post.ttsMediumUrl, 32768,
                                )
                            }
                        }
                        is FeedItem.FeedPromotion -> {
                            // The promotion ratio follows the same rule as post media: an aspect
                            // of 0, infinity or NaN becomes 1.0.
                            val promotion = item.promotion
                            var ratio = 1.0F
                            try {
                                val aspect = promotion.asset.width.toFloat() / promotion.asset.height
                                // A zero height yields an infinite or NaN aspect.
                                ratio = if (aspect == 0.0F || !aspect.isFinite()) 1.0F else aspect
                            } catch (e: ArithmeticException) {
                            }
                            val format = when (promotion.asset.contentType) {
                                Asset.ContentType.IMAGE -> MediaFormat.IMAGE
                                Asset.ContentType.VIDEO -> MediaFormat.VIDEO
                                else -> MediaFormat.NOT_SUPPORTED
                            }
                            val scheme = promotion.scheme
                            // targetScheme is null when the scheme is null or when
                            // af.i_2.g0(scheme, "ignore", false) returns true. Otherwise the
                            // scheme is kept as is.
                            val targetScheme =
                                if (scheme != null && af.i_2.g0(scheme, "ignore", false)) null else promotion.scheme
                            // Each of the five domain promotion types has a matching UI type, so
                            // this when needs no else branch.
                            val type = when (promotion.promotionType) {
                                Promotion.PromotionType.DEFAULT -> PromotionType.DEFAULT
                                Promotion.PromotionType.DISCORD_EVENT -> PromotionType.DISCORD_EVENT
                                Promotion.PromotionType.CHARACTER -> PromotionType.CHARACTER
                                Promotion.PromotionType.COIN_PRODUCT -> PromotionType.COIN_PRODUCT
                                Promotion.PromotionType.MEMBERSHIP -> PromotionType.MEMBERSHIP
                            }
                            PromotionItemUiState(
                                promotion.id, type, format, promotion.asset.mediumUrl, ratio, targetScheme,
                                promotion.externalUrl,
                            )
                        }
                    }
                }
                (target as FlowCollector<Any?>).emit(uiItems)
            }
            25 -> emitMembershipBadge(value)
            // Tracks interactions in the ArrayList in target: a z.d_2 is appended, and a z.e_2
            // removes the item held in its field a. The Boolean state in payload is true while any
            // items remain, so after two z.d_2 values and one matching z.e_2 it stays true.
            26 -> {
                val interaction = value as z.i_2
                val interactions = target as ArrayList<Any?>
                if (interaction is z.d_2) {
                    interactions.add(interaction)
                } else if (interaction is z.e_2) {
                    interactions.remove(interaction.a)
                }
                (payload as MutableState<Boolean>).value = interactions.isNotEmpty()
            }
            else -> result(value as PurchaseResult)
        }
    }

    // 16: starts sharing once the first subscriber appears.
    suspend fun startOnceIfNeeded(subscriptionCount: Int) {
        // A count of 0 or less does nothing. START goes downstream at most once per Ref: once the
        // flag is set, later positive counts emit nothing, even after the count has fallen back to
        // 0.
        if (subscriptionCount > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before the emit, so it stays set even if the emit throws.
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    // Default kind: applies a purchase result to the purchase screen.
    suspend fun result(result: PurchaseResult) {
        // Turns each purchase outcome into calls on the view model in target; the when covers
        // every outcome.
        val viewModel = target as PurchaseViewModel
        when (result) {
            is PurchaseResult.Error -> viewModel.finishPurchase()
            is PurchaseResult.Pending -> viewModel.hideProgress()
            is PurchaseResult.Success -> {
                // Each refresh is launched and joined before the next one starts. The balance
                // refresh therefore finishes before the membership refresh begins, and both finish
                // before hideProgress runs.
                val scope = payload as CoroutineScope
                scope.launch { viewModel.refreshBalance() }.join()
                scope.launch { viewModel.refreshMembership() }.join()
                viewModel.hideProgress()
                // A null coinAmount sends no CoinsPurchased event. A present amount is converted
                // with toInt before it is sent.
                val coinAmount = result.product.coinAmount
                if (coinAmount != null) {
                    viewModel.sendEvent(CoinsPurchased(coinAmount.toInt()))
                }
                viewModel.refreshProducts()
                viewModel.finishPurchase()
            }
            is PurchaseResult.Restored -> {
                viewModel.hideProgress()
                viewModel.finishPurchase()
            }
            PurchaseResult.NotPurchased -> viewModel.finishPurchase()
            // Cancelled only sets isCancelled in the UI state and, unlike the other outcomes, does
            // not call finishPurchase.
            PurchaseResult.Cancelled -> viewModel.uiState.update { it.copy(isCancelled = true) }
        }
    }

    // --- Secondary helpers ----------------------------------------------

    // emitMembershipBadge: falls back to the stored subscription id when there is no membership.
    private suspend fun emitMembershipBadge(value: Any?) {
        // A present membership gives Active with its period. A null one queries the billing
        // service, which gives Stored with the returned id, or None when the service returns null.
        val membership = value as UserMembership?
        val downstream = target as FlowCollector<Any?>
        val badge = if (membership != null) {
            MembershipBadge.Active(membership.period)
        } else {
            val subscriptionId = (payload as MembershipViewModel).billingService.queryMembershipSubscriptionId()
            if (subscriptionId == null) MembershipBadge.None else MembershipBadge.Stored(subscriptionId)
        }
        downstream.emit(badge)
    }
}
