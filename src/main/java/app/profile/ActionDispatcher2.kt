/*
 * Bundles twelve separate lambda bodies into one function object. Four captured values and a
 * branch number are fixed at construction, and invoke casts the argument and the captures to
 * whatever that branch expects before running it. The branches build lazy-list rows, route chat
 * room and comment actions, handle rewarded-ad results, bonus claims and promotion clicks,
 * register a deep-link listener for the life of a composition, and drive a graphics layer or a
 * promo video. Some branches create further ActionDispatcher2 instances and call them: a daily
 * bonus claim builds a branch 9 reward callback, and branch 6 forwards promotion clicks to a
 * handler expected to run the final branch. Nothing is checked at construction, so a capture of
 * the wrong class fails with ClassCastException only when its branch runs.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.events.AnalyticsEvent
import app.analytics.event.CharacterClickEvent
import app.analytics.event.ChatMode
import app.analytics.event.ChatTab
import app.analytics.event.ClickRewardedVideoComplete
import app.analytics.event.ClickRewardedVideoFail
import app.analytics.event.GetWelcomeBonusEvent
import app.analytics.event.NamedEvent
import app.analytics.event.RewardedVideoCompleteType
import app.analytics.event.RewardedVideoFailSource
import app.analytics.event.RewardedVideoPreloadCompleteEvent
import app.analytics.event.RewardedVideoPreloadCompleteSource
import app.analytics.event.RewardedVideoPreloadFailEvent
import app.analytics.event.RewardedVideoPreloadFailSource
import app.analytics.event.ViewChatRoomContextMenu
import app.analytics.event.ViewChatRoomInteractiveMode
import app.analytics.event.ViewChatroomMode
import app.analytics.property.PropertyType
import app.analytics2.TrackingManager
import app.bonus.ClaimClick
import app.bonus.DailyBonusClaim
import app.bonus.DailyBonusDialog
import app.bonus.MarketingConsentClaim
import app.bonus.WelcomeBonusClaim
import app.bonus.WelcomeBonusReceived
import app.character.ui2.FooterCache
import app.cards.CharacterItemContent
import app.characters.CharacterListState
import app.chat3.ChatRoomViewModel
import app.chatroom.InteractionToggleJob
import app.chatroom.SetViewModeJob
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.ViewMode
import app.chatroom.state.MediaState
import app.comment.action.CancelReply
import app.comment.action.CommentAction
import app.comment.action.RemoveMention
import app.comment.action.SubmitComment
import app.comments2.CommentsViewModel
import app.deeplink.DeeplinkConsumer
import app.feed2.EventDispatcher
import app.feed2.FeedSource
import app.feed2.FeedViewModel
import app.feed2.RoomJoinCoroutine
import app.home4.HomeViewModel
import app.home4.RewardReceiver
import app.home4.SignOutLoader
import app.home4.SignUpCompletionCoroutine
import app.home4.UserDailyRewardAdLoader
import app.loader.SignUpLambda
import app.navigation.ChatRoomNavigator
import app.navigation.DeeplinkNavigator
import app.navigation5.NavGraphResultHandler
import app.navigation5.NavigateDeepLink
import app.navigation5.NavigateToPromotion
import app.promotion.PromotionClick
import app.promotion.PromotionItem
import app.promotion.PromotionTarget
import app.promotion.SchemePromotion
import app.promotion.UrlPromotion
import app.promotion.VideoStateChange
import app.rewards.RewardAdShowing
import app.rewards.RewardDismissed
import app.rewards.RewardPreloadFail
import app.rewards.RewardResult
import app.rewards.RewardSuccess
import app.rewards.RewardVideoFail
import app.rewards.RewardedVideoPreload
import app.signup2.ShowDailyBonus
import app.signup2.ShowMarketingConsentOffer
import app.signup2.ShowWelcomeBonus
import app.social.moderation.PostCommentState
import app.tts.TtsBottomSheetState
import app.ui.MoveToCharacterProfile
import app.ui.MoveToEpisodes
import app.ui.MoveToGachaInventory
import app.ui.MoveToSharedPosts
import app.ui.compose.ListItemGetter
import app.ui.event.BaseUiState
import app.ui.event.Loading
import app.ui.event.ShowDialog
import app.ui.useraction.CharacterClick
import app.ui.useraction.ChargeClick
import app.ui.useraction.ChargeSheet
import app.ui.useraction.CloseContextMenu
import app.ui.useraction.EpisodesClick
import app.ui.useraction.ExitClick
import app.ui.useraction.GachaInventoryClick
import app.ui.useraction.OpenContextMenu
import app.ui.useraction.SelectLive2dMode
import app.ui.useraction.SelectPortraitMode
import app.ui.useraction.ShareClick
import app.ui.useraction.ShareSheet
import app.ui.useraction.SharedPostsClick
import app.ui.useraction.ToggleInteraction
import app.ui.useraction.TrackInteractiveMode
import app.ui.useraction.UserAction
import app.util.openExternalUrl
import app.voice.TtsSelectionHandler
import app.widgets.IndexedListLambda
import com.prinovio.loki.domain.user.model.CharacterFollowing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The four captures are typed Any? and reinterpreted per branch, and which capture holds what
 * differs between branches, so the branch number and the argument order at each call site must
 * agree.
 */
class ActionDispatcher2(
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val firstCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val branch: Int
) : (Any?) -> Any? {
    /**
     * Used for the promo video mute toggle. The arguments are reordered so the player lands in
     * secondCapture, the muted state in thirdCapture, the playback flag in firstCapture and the
     * callback in fourthCapture, and the branch is fixed at 5.
     */
    constructor(first: MutableState<*>, player: ExoPlayer, fourth: Function1<*, *>, third: MutableState<*>) :
        this(player, third, first, fourth, 5)

    /**
     * Chosen over the primary constructor when the first argument is statically a MutableState. It
     * only moves that state into firstCapture and keeps the other positions.
     */
    constructor(first: MutableState<*>, second: Any?, third: Any?, fourth: Any?, b: Int) :
        this(second, third, first, fourth, b)

    /**
     * Chosen when the third argument is a Function1 and the fourth is a MutableState. The two
     * trade places so the state becomes firstCapture and the function becomes fourthCapture.
     */
    constructor(second: Any?, third: Any?, fourth: Function1<*, *>, first: MutableState<*>, b: Int) :
        this(second, third, first, fourth, b)

    /**
     * Dispatches on branch, and any value outside 0 to 10 falls through to the promotion-click
     * handler at the end.
     */
    override fun invoke(argument: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (branch) {
            0 -> {
        // Builds rows for the followed characters and hands the dialog state and the fourth
        // capture to each row's content.
        val LazyColumn = argument as LazyListScope
        val characterList = secondCapture as State<List<CharacterFollowing>>
        val unfollowCharacterDialog = firstCapture as MutableState<Any?>
        val _c = fourthCapture as Function1<*, *>

        // Each followed character is shown only once
        val uniqueFollowings = characterList.value.distinctBy { it.id }
        val handler = thirdCapture as FollowingItemHandler
        // The count, key lambda, content-type lambda and row content all receive the same
        // deduplicated list, so an index refers to the same character in each of them. Giving the
        // raw list to any one of them would misalign rows after a duplicate.
        LazyColumn.items(
            uniqueFollowings.size,
            IndexedItemLambda(0, uniqueFollowings),
            IndexedItemLambda(1, uniqueFollowings, false),
            composableLambdaInstance(-632812321, true, ItemListContent(uniqueFollowings, handler, unfollowCharacterDialog, _c, 0))
        )
                return Unit
            }
            1 -> {
        val it = argument as UserAction
        val _state = secondCapture as ChatRoomScreenState
        val _c = fourthCapture as ChatRoomNavigator
        val menuVisible = firstCapture as MutableState<Boolean>
        val viewModel = thirdCapture as ChatRoomViewModel
        val settings = _state.settings
        val chatRoomId = _state.chatRoomId
        val character = _state.character
            // While character is null, the actions that need it do nothing at all, not even
            // tracking. An action outside the listed objects throws NoWhenBranchMatchedException.
            when (it) {
                SelectLive2dMode -> {
                    if (character != null) {
                        TrackingManager.dispatchEvent(ViewChatroomMode(ChatMode.Live2d, character.id, chatRoomId, character.name), null)
                        // Live2D selection maps to ViewMode.Default, and the view model applies it
                        // in a coroutine on viewModelScope.
                        val viewMode = ViewMode.Default
                        viewModel.viewModelScope.launch(block = SetViewModeJob(viewModel, viewMode, null))
                    }
                }
                SelectPortraitMode -> {
                    if (character != null) {
                        TrackingManager.dispatchEvent(ViewChatroomMode(ChatMode.Portrait, character.id, chatRoomId, character.name), null)
                        val viewMode = ViewMode.Portrait
                        viewModel.viewModelScope.launch(block = SetViewModeJob(viewModel, viewMode, null))
                    }
                }
                ToggleInteraction -> {
                    // The interaction flag flips synchronously before the job is launched, so
                    // repeated taps alternate the state even while earlier jobs are still running.
                    viewModel.interactionState.update { state -> state.toggle() }
                    viewModel.viewModelScope.launch(block = InteractionToggleJob(viewModel, null))
                }
                OpenContextMenu -> {
                    if (character != null) {
                        TrackingManager.dispatchEvent(ViewChatRoomContextMenu(character.id, character.name, chatRoomId), null)
                        // Opening the menu also stops media: the selected uri is cleared, and the
                        // current activeMedia is reset to PLAYABLE before the reference is
                        // dropped.
                        menuVisible.value = true
                        viewModel.selectedUri.update { null }
                        // Order matters here, because after the next line activeMedia is null and
                        // could no longer reach the item that was active.
                        viewModel.setMediaState(viewModel.activeMedia, MediaState.PLAYABLE)
                        viewModel.activeMedia = null
                        viewModel.setMediaState(null, MediaState.PLAYABLE)
                    }
                }
                CloseContextMenu -> menuVisible.value = false
                TrackInteractiveMode -> {
                    if (character != null) {
                        TrackingManager.dispatchEvent(ViewChatRoomInteractiveMode(character.id, character.name, chatRoomId), null)
                    }
                }
                // Episode and shared-post navigation need only the room id, so unlike the
                // character actions they run even when character is null.
                EpisodesClick -> _c.invoke(MoveToEpisodes(chatRoomId))
                CharacterClick -> {
                    if (character != null) {
                        val characterId = character.id
                        TrackingManager.dispatchEvent(CharacterClickEvent(characterId, character.name, ChatTab.ChatRoom), null)
                        _c.invoke(MoveToCharacterProfile(characterId))
                    }
                }
                SharedPostsClick -> _c.invoke(MoveToSharedPosts(chatRoomId))
                GachaInventoryClick -> {
                    if (character != null) {
                        _c.invoke(MoveToGachaInventory(character.id))
                    }
                }
                // Charge and share open sheets through the view model's UI state rather than
                // through the navigator.
                ChargeClick -> viewModel.emitUiState(ShowDialog(ChargeSheet))
                ShareClick -> viewModel.emitUiState(ShowDialog(ShareSheet))
                ExitClick -> viewModel.close()
                else -> throw NoWhenBranchMatchedException()
            }
        return Unit
            }
            2 -> {
        val it = argument as CommentAction
        val state = thirdCapture as PostCommentState
        val replyTo = firstCapture as MutableState<Any?>
        val mention = fourthCapture as MutableState<Any?>

        // Submit and cancel clear both the reply target and the mention, and remove-mention clears
        // only the mention. Only other actions are forwarded to CommentsViewModel.onAction
        // together with the post id.
        when (it) {
            is SubmitComment -> {
                replyTo.value = null
                mention.value = null
            }
            is RemoveMention -> mention.value = null
            is CancelReply -> {
                replyTo.value = null
                mention.value = null
            }

            else -> (secondCapture as CommentsViewModel).onAction(state.postId, it)
        }
        return Unit
            }
            3 -> {
        // While this effect is active, deep links that arrive as new intents go to
        // DeeplinkConsumer, along with the dialog and invalid-scheme states it updates.
        val scope = argument as DisposableEffectScope
        val activity = secondCapture as ComponentActivity
        val topDialogScheme = firstCapture as MutableState<Any?>
        val invalidScheme = fourthCapture as MutableState<Any?>
        val navigator = thirdCapture as DeeplinkNavigator
        val listener = DeeplinkConsumer(navigator, topDialogScheme, invalidScheme)
        activity.addOnNewIntentListener(listener)
        // The listener is kept in a val so the same instance can be removed on dispose. Without
        // removal, the activity would keep calling a consumer whose states belong to a composition
        // that is gone.
        return scope.onDispose {
            activity.removeOnNewIntentListener(listener)
        }
            }
            4 -> {
        val layer = argument as GraphicsLayerScope
        val centroidState = firstCapture as State<Offset>
        val scale = secondCapture as MutableFloatState
        val offsetX = thirdCapture as MutableFloatState
        val offsetY = fourthCapture as MutableFloatState

        // TransformOrigin takes fractions of the layer's width and height, so the centroid is read
        // as fractions. For example, (0.5, 0.5) scales around the center and (0, 0) around the
        // top-left corner.
        layer.transformOrigin = TransformOrigin(centroidState.value.x, centroidState.value.y)
        // One scale value drives both axes, so zooming keeps the aspect ratio. All state reads
        // happen inside the layer block, so changes redo the layer without recomposition.
        layer.scaleX = scale.floatValue
        layer.scaleY = scale.floatValue
        layer.translationX = offsetX.floatValue
        layer.translationY = offsetY.floatValue
        return Unit
            }
            5 -> {
        // Until playback has started, a tap restarts the video from position 0 and plays it; after
        // that, taps toggle the sound instead.
        val isPlaybackStarted = (firstCapture as MutableState<Boolean>).value
        val player = secondCapture as ExoPlayer
        if (!isPlaybackStarted) {
            player.seekTo(0L)
            player.playWhenReady = true
        } else {
            val muted = thirdCapture as MutableState<Boolean>
            // The callback receives the muted value the tap is about to set, computed before the
            // state flips. With muted false, it gets muted = true, then the state becomes true and
            // the volume drops to 0f.
            val change = VideoStateChange(muted = !muted.value)
            (fourthCapture as (Any?) -> Any?).invoke(change)

            muted.value = !muted.value
            player.volume = if (muted.value) 0f else 1f
        }
        return Unit
            }
            6 -> {
        // Follows the same restart rule as branch 5; once the video is playing, a tap turns the
        // promotion item into a PromotionClick.
        if (!(firstCapture as MutableState<Boolean>).value) {
            val player = secondCapture as ExoPlayer
            player.seekTo(0L)
            player.playWhenReady = true
        } else {
            val item = thirdCapture as PromotionItem
            val url = item.url
            // Expected to be a dispatcher running the promotion-click branch, since it receives
            // UrlPromotion and SchemePromotion values.
            val handler = fourthCapture as ActionDispatcher2
            // A web url takes precedence over a scheme link, and when both are null the tap does
            // nothing.
            if (url != null) {
                handler.invoke(UrlPromotion(url))
            } else {
                val schemeLink = item.schemeLink
                if (schemeLink != null) {
                    // Link types with ordinals 1 to 4 become targets. Ordinal 0 and any other
                    // ordinal give a null target, which the click handler treats as a plain deep
                    // link.
                    val target = when (item.linkType.ordinal) {
                        1 -> PromotionTarget.DISCORD
                        2 -> PromotionTarget.NEW_CHARACTER
                        3 -> PromotionTarget.SPECIAL_PACKAGE
                        4 -> PromotionTarget.MEMBERSHIP
                        else -> null
                    }
                    handler.invoke(SchemePromotion(schemeLink, target))
                }
            }
        }
        return Unit
            }
            7 -> {
        // TTS option rows have no keys, so rows are identified by position. Each row gets the
        // selection supplier, the handler and the sheet state.
        val LazyColumn = argument as LazyListScope
        val bottomSheetState = secondCapture as TtsBottomSheetState
        val selectedTts = thirdCapture as Function0<*>
        val _c = fourthCapture as TtsSelectionHandler
        val sheetState = firstCapture as MutableState<Any?>
        val items = bottomSheetState.items
        LazyColumn.items(
            items.size,
            null,
            ListItemGetter(items, 14),
            composableLambdaInstance(-632812321, true, ItemListContent(items, selectedTts, _c, sheetState))
        )
        return Unit
            }
            8 -> {
        val LazyColumn = argument as LazyListScope
        val context = thirdCapture as Context
        val activity = firstCapture as ComponentActivity
        val _c = fourthCapture as SignUpLambda
        val listState = secondCapture as CharacterListState
        // Character rows are keyed by position, and a single footer item follows the last
        // character, even when the list is empty.
        val characters = listState.characters
        LazyColumn.items(
            characters.size,
            null,
            IndexedListLambda(characters, 1),
            composableLambdaInstance(-632812321, true, CharacterItemContent(characters, context, listState, activity, _c))
        )
        LazyColumn.item(content = FooterCache.FOOTER_LAMBDA)
                return Unit
            }
            9 -> {
        // Reward callback created by the daily bonus claim branch. rewardAmount is shared with
        // that branch so the amount earned by a success is still known when the ad is closed.
        val result = argument as RewardResult
        val viewModel = secondCapture as HomeViewModel
        val rewardAmount = thirdCapture as Ref.ObjectRef<Int?>
        val claimClick = firstCapture as ClaimClick
        // While the ad is showing, the home screen is put into Loading, which also makes the claim
        // branch ignore further daily bonus taps.
        if (result == RewardAdShowing) {
            viewModel.updateUiState(Loading)
        } else if (result is RewardSuccess) {
            val amount = result.amount
            rewardAmount.element = amount
            // The cast requires the claim to be a DailyBonusClaim, as it is for the callback built
            // in the claim branch; any other claim type would throw here.
            val event = ClickRewardedVideoComplete(
                RewardedVideoCompleteType.DailyBonus,
                amount,
                bonusDay = (claimClick as DailyBonusClaim).bonusDay
            )
            AnalyticsEvent.addProperties(event, mapOf("from" to PropertyType.LABEL))
            TrackingManager.dispatchEvent(event, null)
            // Success only records the amount and clears the loading state; the bonus dialog and
            // the reward load wait for the dismissal.
            viewModel.clearUiState()
        } else {
            val homeViewModel = fourthCapture as HomeViewModel
            if (result is RewardDismissed) {
                // The reward is claimed only once the ad was closed after being earned
                if (rewardAmount.element != null) {
                    homeViewModel.updateUiState(ShowDialog(DailyBonusDialog(null)))
                    homeViewModel.viewModelScope.launch(block = UserDailyRewardAdLoader(homeViewModel, null))
                }
                // Reset on every dismissal so that a later dismissal without a new success does
                // not claim the reward again.
                rewardAmount.element = null
            } else if (result is RewardPreloadFail) {
                TrackingManager.dispatchEvent(
                    RewardedVideoPreloadFailEvent(RewardedVideoPreloadFailSource.DailyBonus, result.code, result.message),
                    null
                )
                // Preload and video failures are tracked with their code and message, then start
                // SignOutLoader on the home view model.
                homeViewModel.viewModelScope.launch(block = SignOutLoader(homeViewModel, null))
            } else if (result == RewardedVideoPreload) {
                // A completed preload is only tracked.
                TrackingManager.dispatchEvent(RewardedVideoPreloadCompleteEvent(RewardedVideoPreloadCompleteSource.DailyBonus), null)
            } else if (result is RewardVideoFail) {
                TrackingManager.dispatchEvent(
                    ClickRewardedVideoFail(RewardedVideoFailSource.DailyBonus, result.code, result.message),
                    null
                )
                homeViewModel.viewModelScope.launch(block = SignOutLoader(homeViewModel, null))
            }
        }
                return Unit
            }
            10 -> {
        val it = argument as ClaimClick
        val activity = thirdCapture as ComponentActivity
        val baseState = firstCapture as State<BaseUiState>
        val rewardAmount = fourthCapture as Ref.ObjectRef<Int?>
        val _p0 = secondCapture as HomeViewModel

        when (it) {
            is WelcomeBonusClaim -> {
                val coin = it.coin
                TrackingManager.dispatchEvent(GetWelcomeBonusEvent(coin), null)
                _p0.sendEvent(WelcomeBonusReceived(coin.toString()))
            }

            is DailyBonusClaim -> {
                // Taps while the screen is Loading are ignored, which keeps a second ad or reward
                // request from starting while one is in progress.
                if (baseState.value.uiState != Loading) {
                    if (it.watchAd) {
                        // Resolves to the primary constructor because the first argument is not a
                        // MutableState. The view model fills secondCapture and fourthCapture,
                        // rewardAmount fills thirdCapture and the claim fills firstCapture,
                        // matching the reads in branch 9.
                        val onReward = ActionDispatcher2(_p0, rewardAmount, it, _p0, 9)
                        _p0.rewardedAdLoader.show(
                            activity,
                            "ca-app-pub-0000000000000000/0000000000",
                            it.placement,
                            "user_daily_reward",
                            onReward
                        )
                    } else {
                        // Without an ad, the reward is claimed directly in a coroutine.
                        _p0.viewModelScope.launch(block = RewardReceiver(_p0, null))
                    }
                }
            }

            is MarketingConsentClaim -> {
                _p0.viewModelScope.launch(block = SignUpCompletionCoroutine(it.agreed, _p0, null))
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Clears the loading flag of the current sign-up page
        _p0.uiState.update { state ->
            val newPage = when (val page = state.page) {
                is ShowWelcomeBonus -> page.copy(isLoading = false)
                is ShowDailyBonus -> page.copy(isLoading = false)
                is ShowMarketingConsentOffer -> page.copy(isLoading = false)
                else -> page
            }
            // Pages other than the three bonus pages are copied unchanged. This update runs after
            // every claim type, including a daily bonus tap ignored while Loading.
            state.copy(page = newPage)
        }
                return Unit
            }
            else -> {
        // Handles promotion clicks. A scheme or url that is null skips navigation, but the tap is
        // still tracked.
        val it = argument as PromotionClick
        val _actionHandler = firstCapture as NavGraphResultHandler
        val context = fourthCapture as Context

        if (it is SchemePromotion) {
            val link = it.link
            if (link != null) {
                val viewModel = secondCapture as FeedViewModel
                val item = thirdCapture as PromotionItem
                try {
                    when (it.target) {
                        PromotionTarget.SPECIAL_PACKAGE -> {
                            // The character id is the text after the last equals sign: x?id=42
                            // gives 42, a=b=c gives c, and a link with no equals sign is used
                            // whole.
                            val characterId = link.split("=").last()
                            val callback = EventDispatcher(_actionHandler, 1)
                            // Loading is shown before the join starts, and the promotion is
                            // removed from the feed's list at once rather than after the join
                            // finishes.
                            viewModel.updateUiState(Loading)
                            viewModel.viewModelScope.launch(block = RoomJoinCoroutine(viewModel, characterId, callback, null))
                            val itemId = item.id
                            viewModel.promotions.update { promotions ->
                                val list = promotions.toMutableList()
                                // Removal works on a mutable copy and publishes a read-only list,
                                // so the flow receives a new list instance and collectors see the
                                // change.
                                FeedViewModel.removePromotion(itemId, list)
                                list.toList()
                            }
                        }
                        PromotionTarget.NEW_CHARACTER -> {
                            val uri = Uri.parse(link)
                            _actionHandler.invoke(NavigateDeepLink(uri))
                            // New-character and Discord promotions also report the click through
                            // FeedSource, but only the new-character one passes its target.
                            viewModel.viewModelScope.launch(block = FeedSource(viewModel, item.id, it.target, null))
                        }
                        PromotionTarget.DISCORD -> {
                            _actionHandler.invoke(NavigateToPromotion)
                            viewModel.viewModelScope.launch(block = FeedSource(viewModel, item.id, null, null))
                        }
                        else -> {
                            // Membership and null targets are plain deep links with no feed
                            // update.
                            val uri = Uri.parse(link)
                            _actionHandler.invoke(NavigateDeepLink(uri))
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // Links the app cannot handle are opened by the system
                    val uri = Uri.parse(link)
                    // Catches IllegalArgumentException thrown anywhere in the target handling
                    // above, including after Loading was set or the promotion removed, and passes
                    // the link to an ACTION_VIEW intent.
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }
            }
        } else if (it is UrlPromotion) {
            val url = it.url
            if (url != null) {
                // The url opens outside the app through openExternalUrl on the captured context.
                context.openExternalUrl(url)
            }
        } else {
            // PromotionClick values other than the two handled types throw here, before any
            // tracking.
            throw NoWhenBranchMatchedException()
        }
        // Tracked after every handled click, whether or not a link was present and whether or not
        // navigation fell back to the system.
        TrackingManager.dispatchEvent(NamedEvent("touch_promotion_on_feed"), null)

        return Unit
            }
        }
    }
}
