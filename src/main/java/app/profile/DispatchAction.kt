/*
 * Turns one function object into many different UI handlers, with the behavior chosen by the
 * integer kind and the captured values held in three untyped slots. On invoke, each branch casts
 * the slots to the types that kind expects. It then logs analytics, writes Compose state, launches
 * coroutines, or passes an action object to a callback. Slot order differs from kind to kind, so a
 * constructor must put each value in the slot its branch reads, or the cast fails when the handler
 * runs rather than when it is built. Every branch returns Unit except kind 20, which returns a
 * nullable message.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.alarm.AlarmTtsViewModel
import app.home.PauseAndEmitCollector
import app.analytics.AnalyticsLogger
import app.analytics.event.ClickStoreMainBanner
import app.analytics.event.NamedEvent
import app.analytics.event.RapportRankUpEvent
import app.analytics.event.StoreBannerPromoType
import app.analytics.events.EventParameter
import app.analytics.events.EventSource
import app.analytics.events.ParameterSourceBinder
import app.callbacks.PostActionHandler
import app.character.screen.NavCallback
import app.character.screen.NavigateDeepLink
import app.character.screen.NavigateToExternalUrl
import app.chat.GuidePages
import app.chat.TextChatMessage
import app.chatlist.ChatListViewModel
import app.download.CreateAndMoveChatRoom
import app.character.screen.LeaveChatRoomJob
import app.chatlist.OpenDeepLink
import app.download.OpenWebView
import useraction.PlayTTS
import useraction.Recharge
import app.chatroom.action.ShowAds
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.ElectricsContentState
import app.avatar.state.ElectricsState
import app.chatroom.state.PlayState
import app.ui2.TtsPlayerCoroutine
import app.comment.action.CharacterProfileClick
import app.comment.action.Delete
import app.comment.action.UserProfileClick
import app.comments.ParentComment
import app.comments.PostComment
import app.alert.Throttle
import app.events.ActionState
import app.events.DefaultState
import app.events.Idle
import app.events.Submitting
import app.gacha.GachaState
import app.gacha.draw.ClickPaidDraw
import app.elralin.DiscordBanner
import app.elralin.ElraLinScreenState
import app.elralin.MembershipBanner
import app.elralin.action.ClickDiscordBanner
import app.elralin.action.ClickMembershipBanner
import app.chat.ui.AwaitCoroutine
import app.chat.ui.WaitThenAdvanceCoroutine
import app.home.HomeViewModel
import app.home.Refresh
import app.home.RefreshHomeTask
import app.lock.AppLockState
import app.main.action.MoveToChatRoom
import app.membership.RestoreResult
import app.navigation.Dismiss
import app.onboarding.action.CopyInvitationCodeAction
import app.onboarding.nav.NavigateBack
import app.onboarding.state.InviteFriendsScreenState
import app.permission.hasRequiredPermissions
import app.policy.CharacterBannerTarget
import app.policy.DeepLinkBannerTarget
import app.policy.NicknameValidationResult
import app.policy.UrlBannerTarget
import app.policy.bannerTargetOf
import app.purchase.ProgressState
import app.signup2.Complete
import app.signup.InvitationCodeState
import app.signup2.Page
import app.signup.SignUpStep
import app.signup.Skip
import app.signup2.Submit
import app.signup.TermsPage
import app.signup2.Valid
import app.signup.ui.SignUpViewModel
import app.ui.common.showMessage
import app.ui.common.showToast
import app.gacha.ui.GraphicsLayerDispatcher
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.comments.model.Commenter
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.model.Membership
import com.prinovio.loki.domain.policy.model.Banner
import com.prinovio.loki.domain.user.model.CharacterFollowing
import com.prinovio.loki.domain.user.model.User
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click and event handlers selected by [kind]; [first], [second] and [third] hold the captured values.
 */
class DispatchAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Stores banner in first, second in second and onAction in third, while the action argument
     * goes into no slot; kind 24 reads this layout, with the banner first and the callback third.
     */
    constructor(
        action: () -> Unit,
        banner: Banner,
        second: Any?,
        onAction: (Any?) -> Unit,
        kind: Int,
    ) : this(banner as Any?, second, onAction as Any?, kind)

    /**
     * The parameter order is shuffled relative to the slots (the second parameter lands in first),
     * and kind is fixed at 16; that branch sets all three states to true, so a mix-up among these
     * three cannot change the outcome.
     */
    constructor(
        third: MutableState<*>,
        first: MutableState<*>,
        second: MutableState<*>,
    ) : this(first as Any?, second as Any?, third as Any?, 16)

    /**
     * The slot order is the reverse of the parameter order here: the value passed as the third
     * argument fills the second slot and the second argument fills the third, so callers must pass
     * the third-slot state before the second-slot state.
     */
    constructor(
        first: Any?,
        third: MutableState<*>,
        second: MutableState<*>,
        kind: Int,
    ) : this(first, second as Any?, third as Any?, kind)

    /**
     * Copies the fields into locals once and then dispatches on kind; what it returns is the
     * branch's value, which is Unit for all kinds but 20.
     */
    override fun invoke(): Any? {
        val firstArg = first
        val secondArg = second
        val thirdArg = third

        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val following = secondArg as CharacterFollowing
                val unfollowTarget = thirdArg as MutableState<CharacterFollowing?>
                val unfollowViewModel = firstArg as CharacterProfileViewModel
                // The unfollow runs asynchronously in the view model's scope, while the dialog
                // target below is cleared at once, so the dialog closes before the unfollow
                // finishes, and also if it fails.
                unfollowViewModel.viewModelScope.launch(
                    block = UnfollowCharacterSuspend(unfollowViewModel, following, null)
                )
                unfollowTarget.value = null
                return Unit
            }

            1 -> {
                val banner = firstArg as MembershipBanner
                val screenState = secondArg as ElraLinScreenState
                val onAction = thirdArg as (Any) -> Unit
                // The click is logged with the banner id, the promo type and the membership flag
                // from the screen state before the action is forwarded, so the log is written even
                // if the callback throws.
                AnalyticsLogger.log(
                    ClickStoreMainBanner(banner.id, StoreBannerPromoType.Membership, screenState.isMember),
                    null
                )
                onAction(ClickMembershipBanner(banner.link))
                return Unit
            }

            2 -> {
                val banner = firstArg as DiscordBanner
                val screenState = secondArg as ElraLinScreenState
                val onAction = thirdArg as (Any) -> Unit
                AnalyticsLogger.log(
                    ClickStoreMainBanner(banner.id, StoreBannerPromoType.Discord, screenState.isMember),
                    null
                )
                onAction(ClickDiscordBanner(banner.link, banner.title))
                return Unit
            }

            3 -> {
                val lockState = firstArg as AppLockState
                val navController = secondArg as NavController
                val homeNavigatedAtLeastOnce = thirdArg as MutableState<Boolean>
                // Both conditions must hold: while the lock is off, or while the flag in the third
                // slot is still false, nothing navigates.
                if (lockState.isLockEnabled && homeNavigatedAtLeastOnce.value) {
                    // Open the unlock screen unless it is already shown.
                    if (navController.currentDestination?.route != "unlock_route") {
                        navController.navigate("unlock_route", NavCallback(navController, 19))
                    }
                }
                return Unit
            }

            4 -> {
                val banner = firstArg as Banner
                val onAction = secondArg as (Any) -> Unit
                val onNavigate = thirdArg as (Any) -> Unit
                // Character targets go through onAction as a chat room move, while deep link and
                // URL targets both go through the separate onNavigate callback.
                when (val target = bannerTargetOf(banner)) {
                    is CharacterBannerTarget -> onAction(MoveToChatRoom(target.characterId))
                    is DeepLinkBannerTarget -> onNavigate(NavigateDeepLink(target.uri))
                    is UrlBannerTarget -> onNavigate(NavigateToExternalUrl(target.url))
                }
                return Unit
            }

            5 -> {
                val screenState = firstArg as MutableState<ChatRoomScreenState?>
                val showScoreUpdate = thirdArg as MutableState<Boolean>
                val releaseScoreUpdate = secondArg as MutableLongState
                // The analytics event is sent only when both the screen state and its character
                // are non-null; the score update below is still dismissed either way.
                val value = screenState.value
                if (value != null) {
                    val character = value.character
                    if (character != null) {
                        val rapport = value.rapport
                        // Looks up the grade at the rapport's current level index; for example,
                        // level 2 with a grade named GOLD at that index gives "gold". A null
                        // rapport or a null grade or name gives an empty string, and Locale.ROOT
                        // keeps the lowercasing independent of the device locale.
                        val gradeName = rapport?.let { it.grades[it.level] }
                            ?.grade
                            ?.name
                            ?.lowercase(Locale.ROOT)
                            ?: ""
                        val event = RapportRankUpEvent(gradeName, character.id, character.name)
                        // Marks rapport_level as coming from EventSource.ACTION on the event
                        // before it is logged.
                        ParameterSourceBinder.bind(event, mapOf("rapport_level" to EventSource.ACTION))
                        AnalyticsLogger.log(event, null)
                    }
                }
                // Hides the score update and records the release time in epoch milliseconds,
                // whatever happened with the logging above.
                showScoreUpdate.value = false
                releaseScoreUpdate.longValue = System.currentTimeMillis()
                return Unit
            }

            6 -> {
                val electricsState = firstArg as ElectricsState
                val onAction = thirdArg as (Any) -> Unit
                // A recharge is sent only when the state is content and the selected electric is
                // non-null; in every other case the tap does nothing.
                if (electricsState is ElectricsContentState) {
                    val electric = secondArg as Electric?
                    if (electric != null) {
                        onAction(Recharge(electric))
                    }
                }
                return Unit
            }

            7 -> {
                val onAction = firstArg as (Any) -> Unit
                val context = secondArg as Context
                val adsMessage = thirdArg as String
                // ShowAds is dispatched first, then the toast shows the message string taken from
                // the third slot.
                onAction(ShowAds)
                showToast(context, adsMessage)
                return Unit
            }

            8 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as ModalBottomSheetState
                val onAction = thirdArg as (Any) -> Unit
                // The sheet and TTS work runs in the given scope, so invoke returns without
                // waiting for it.
                scope.launch(block = TtsPlayerCoroutine(sheetState, onAction, null))
                return Unit
            }

            9 -> {
                val onAction = secondArg as (Any) -> Unit
                val message = thirdArg as TextChatMessage
                // Playback is requested only in the PLAYABLE state and sends the message's text;
                // any other play state ignores the tap.
                if (firstArg as PlayState == PlayState.PLAYABLE) {
                    onAction(PlayTTS(message.text))
                }
                return Unit
            }

            10 -> {
                val pagerState = firstArg as PagerState
                val scope = thirdArg as CoroutineScope
                // The last page has index pageCount - 1. For example, with 3 pages, a tap on page
                // 2 finishes and taps on pages 0 and 1 advance; a null onFinish makes the
                // finishing tap do nothing.
                if (pagerState.currentPage == GuidePages.pageCount - 1) {
                    val onFinish = secondArg as (() -> Unit)?
                    onFinish?.invoke()
                } else {
                    scope.launch(block = WaitThenAdvanceCoroutine(pagerState, null))
                }
                return Unit
            }

            11 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as ModalBottomSheetState
                val onHidden = thirdArg as () -> Unit
                // The completion handler wrapping onHidden is attached to the launched job, so it
                // runs when the job ends normally, fails or is cancelled.
                scope.launch(block = AwaitCoroutine(sheetState, null))
                    .invokeOnCompletion(GraphicsLayerDispatcher(3, onHidden))
                return Unit
            }

            12 -> {
                val commenter = firstArg as Commenter
                val comment = secondArg as ParentComment
                val onAction = thirdArg as (Any) -> Unit
                // Ordinal 0 opens the character profile by commenter id and ordinal 1 opens the
                // user profile for the parent comment; any other ordinal throws
                // NoWhenBranchMatchedException.
                val action = when (commenter.type.ordinal) {
                    0 -> CharacterProfileClick(commenter.id)
                    1 -> UserProfileClick(comment)
                    else -> throw NoWhenBranchMatchedException()
                }
                onAction(action)
                return Unit
            }

            13 -> {
                val postComment = secondArg as PostComment
                val onAction = thirdArg as (Any) -> Unit
                val user = firstArg as User?
                if (user?.id == postComment.writer.id) {
                    onAction(Delete(postComment))
                }
                return Unit
            }

            14 -> {
                val commenter = firstArg as Commenter
                val postComment = secondArg as PostComment
                val onAction = thirdArg as (Any) -> Unit
                // Same mapping as kind 12, but the user profile action carries the post comment
                // instead of a parent comment.
                val action = when (commenter.type.ordinal) {
                    0 -> CharacterProfileClick(commenter.id)
                    1 -> UserProfileClick(postComment)
                    else -> throw NoWhenBranchMatchedException()
                }
                onAction(action)
                return Unit
            }

            15 -> {
                val onAction = firstArg as (Any) -> Unit
                val option = secondArg as MisaTraOption
                val screenState = thirdArg as GachaState
                // The paid draw carries the chosen option together with the count currently held
                // in the gacha state.
                onAction(ClickPaidDraw(option, screenState.count))
                return Unit
            }

            16 -> {
                val purchaseList = thirdArg as MutableState<Boolean?>
                val isMembershipVisible = firstArg as MutableState<Boolean?>
                val purchaseFragment = secondArg as MutableState<Boolean?>
                // All three flags are set to true, so each observer of these states sees them
                // switch on together.
                purchaseList.value = true
                isMembershipVisible.value = true
                purchaseFragment.value = true
                return Unit
            }

            17 -> {
                val onAction = firstArg as (Any) -> Unit
                val isScrolling = thirdArg as MutableState<Boolean>
                val pendingRefresh = secondArg as MutableState<Boolean>
                // While a scroll is in progress the refresh is only recorded in pendingRefresh and
                // not sent; this branch never clears that flag.
                if (isScrolling.value) {
                    pendingRefresh.value = true
                } else {
                    onAction(Refresh)
                }
                return Unit
            }

            18 -> {
                val activity = thirdArg as ComponentActivity
                val homeViewModel = firstArg as HomeViewModel
                // The home refresh is launched with loading enabled. The alarm view model is then
                // updated with its own current state, and its collector is started only if the
                // activity holds the required permissions.
                homeViewModel.launchWithLoading(true, RefreshHomeTask(homeViewModel, null))
                val alarmViewModel = secondArg as AlarmTtsViewModel
                alarmViewModel.update(alarmViewModel.currentState)
                if (hasRequiredPermissions(activity)) {
                    alarmViewModel.launchWithLoading(true, PauseAndEmitCollector(alarmViewModel, null))
                }
                return Unit
            }

            19 -> {
                val actionState = secondArg as ActionState
                val onGenderSelected = thirdArg as (SignUpInfo.Gender) -> Unit
                val gender = firstArg as SignUpInfo.Gender?
                if (gender != null && actionState !is Submitting) {
                    onGenderSelected(gender)
                }
                return Unit
            }

            20 -> {
                val validateResult = firstArg as NicknameValidationResult
                val context = secondArg as Context
                val value = (thirdArg as MutableState<String?>).value
                var message: String? = null
                // An empty or null nickname returns null, so no error appears before the user
                // types anything.
                if ((value?.length ?: 0) > 0) {
                    // The character checks come first and share one message; after them, too short
                    // and policy violation each get their own message, and any other result leaves
                    // message null.
                    if (validateResult != NicknameValidationResult.CONTAINS_SPECIAL_CHARACTER &&
                        validateResult != NicknameValidationResult.CONTAINS_WRONG_CHARACTER
                    ) {
                        if (validateResult == NicknameValidationResult.LESS_THAN_MINIMUM_LENGTH) {
                            message = context.getString(2131952185)
                        } else if (validateResult == NicknameValidationResult.VIOLATE_NICKNAME_POLICY) {
                            message = context.getString(2131952290)
                        }
                    } else {
                        message = context.getString(2131952182)
                    }
                }
                // This is the only branch that returns a value, a nullable string for the caller
                // to display.
                return message
            }

            21 -> {
                val signUpStep = firstArg as SignUpStep
                val onAction = secondArg as (Any) -> Unit
                // The view model in the third slot is cast only for Page steps, so the TermsPage
                // and Complete cases do not require a view model there.
                when (signUpStep) {
                    is TermsPage -> onAction(NavigateBack)
                    is Page -> (thirdArg as SignUpViewModel).moveToPreviousStep()
                    is Complete -> Unit
                }
                return Unit
            }

            22 -> {
                val codeState = firstArg as InvitationCodeState
                val onAction = secondArg as (Any) -> Unit
                val inputValue = thirdArg as MutableState<String?>
                // Only a Valid state logs the success event with the code and submits; every other
                // state skips. Both actions carry the raw input value, which may be null.
                val action = if (codeState is Valid) {
                    AnalyticsLogger.log(
                        NamedEvent(
                            "click_invitation_code_input_success",
                            linkedSetOf(EventParameter("invitation_code", codeState.invitationCode)),
                            2
                        ),
                        null
                    )
                    Submit(inputValue.value)
                } else {
                    Skip(inputValue.value)
                }
                onAction(action)
                return Unit
            }

            23 -> {
                val chatRoomId = secondArg as String
                val dialogState = thirdArg as MutableState<String?>
                val viewModel = firstArg as ChatListViewModel
                // The leave runs asynchronously, and the dialog state is cleared at once rather
                // than when the job completes.
                viewModel.viewModelScope.launch(block = LeaveChatRoomJob(viewModel, chatRoomId, null))
                dialogState.value = null
                return Unit
            }

            24 -> {
                val banner = firstArg as Banner
                val onAction = thirdArg as (Any) -> Unit
                when (val target = bannerTargetOf(banner)) {
                    is CharacterBannerTarget -> {
                        // The second slot is cast to a view model only for character targets. The
                        // action state is set to Submitting before the create-and-move job starts,
                        // and the handler wrapping onAction is passed to that job.
                        val onCreated = PostActionHandler(onAction, 14)
                        val viewModel = secondArg as ChatListViewModel
                        val characterId = target.characterId
                        viewModel.setActionState(Submitting)
                        viewModel.viewModelScope.launch(
                            block = CreateAndMoveChatRoom(viewModel, characterId, onCreated, null)
                        )
                    }
                    is DeepLinkBannerTarget -> onAction(OpenDeepLink(target.uri))
                    is UrlBannerTarget -> onAction(OpenWebView(target.url))
                }
                return Unit
            }

            25 -> {
                val onAction = firstArg as (Any) -> Unit
                val context = secondArg as Context
                val screenState = thirdArg as InviteFriendsScreenState
                // The copy action is dispatched before the code is placed on the clipboard. The
                // "clipboard" service name matches Context.CLIPBOARD_SERVICE, and "text" is the
                // clip's label.
                onAction(CopyInvitationCodeAction)
                val text = screenState.invitationCode
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
                return Unit
            }

            26 -> {
                val purchaseThrottle = firstArg as Throttle
                val onClick = thirdArg as (Membership.Subscription) -> Unit
                // Fires only when at least interval milliseconds have passed since lastRunTime;
                // with an interval of 1000 and lastRunTime 5000, a tap at 5600 is dropped and a
                // tap at 6200 would go through.
                if (System.currentTimeMillis() - purchaseThrottle.lastRunTime >= purchaseThrottle.interval) {
                    val subscription = secondArg as Membership.Subscription?
                    if (subscription != null) {
                        onClick(subscription)
                    }
                }
                // lastRunTime is reset on every tap, including dropped ones and null
                // subscriptions. After the dropped tap at 5600, a tap at 6200 is again only 600 ms
                // later and is dropped too, so only taps spaced at least one interval apart fire.
                purchaseThrottle.lastRunTime = System.currentTimeMillis()
                return Unit
            }

            27 -> {
                val item = firstArg as RestoreResult
                // The activity is used only as the Context for the messages and the string
                // lookups.
                val context: Context = secondArg as ComponentActivity
                val onRestoreListener = thirdArg as () -> Unit
                // Ordinals 0 and 2 show different messages, ordinal 1 calls the restore listener,
                // and any other ordinal throws NoWhenBranchMatchedException.
                when (item.ordinal) {
                    0 -> showMessage(context, context.getString(2131952578))
                    1 -> onRestoreListener()
                    2 -> showMessage(context, context.getString(2131952580))
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                // Every kind not matched above ends up here, including negative values and values
                // above 27.
                val onNavResult = firstArg as (Any) -> Unit
                val baseState = thirdArg as MutableState<DefaultState>
                val progressState = secondArg as MutableState<ProgressState>
                // Dismiss is sent only when the base status is Idle and no progress is running, so
                // a close request during loading is ignored.
                if (baseState.value.status == Idle && !progressState.value.isInProgress) {
                    onNavResult(Dismiss)
                }
                return Unit
            }
        }
    }
}
