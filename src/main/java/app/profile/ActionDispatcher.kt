/*
 * Routes one argument to one of many handlers (screen actions, focus moves, key input, drag
 * deltas, storage calls and suspend calls), choosing the branch by a dispatchIndex fixed at
 * construction. Each instance is a bound function reference. The receiver holds the object the
 * chosen branch casts and calls, and invoke casts p1 to the type that branch expects, so a
 * receiver or argument of the wrong type fails with ClassCastException. Screen-action branches
 * turn action objects into navigation events, state updates or coroutines launched in the
 * receiver's viewModelScope. Other branches return values their callers rely on: a Boolean, a
 * Float, a focus result or a suspend call's result.
 */
package app.profile

import I.x0_2
import I.y0_2
import android.app.Application
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.event.AnalyticsScreen
import app.analytics.event.ScreenViewEvent
import app.chatroom.ChatRoomViewModel
import app.chatroom.state.ModalVisibilityState
import app.consent.ConsentViewModel
import app.consent.action.ConsentAccept
import app.consent.action.ConsentAction
import app.consent.action.ConsentDecline
import app.consent.action.ConsentNext
import app.consent.navigation.ConsentNextDestination
import app.event.EventActionJob
import app.event.EventViewModel
import app.event.action.EventAction
import app.friend.FriendViewModel
import app.friend.action.FriendAction
import app.gacha.DrawJob
import app.gacha.GachaReloadJob
import app.gacha.GachaRetryJob
import app.gacha2.GachaViewModel
import app.gacha.action.BannerAction
import app.gacha.action.BannerConfirmed
import app.gacha.action.BannerDrawTapped
import app.gacha.action.BannerListTapped
import app.gacha.action.DismissGachaDialog
import app.gacha.action.DrawConfirmed
import app.gacha.action.DrawTapped
import app.gacha.action.DrawWithOption
import app.gacha.action.GachaAction
import app.gacha.action.GachaReload
import app.gacha.action.GachaRetry
import app.gacha.action.HistoryDestination
import app.gacha.action.OpenHistory
import app.gacha.action.OpenStore
import app.gacha.action.StoreDestination
import app.gacha.state.DrawConfirmDialog
import app.gacha.state.GachaListDialog
import app.gacha.state.GachaSelectDialog
import app.live2d.localPath
import app.mission.MissionViewModel
import app.mission.action.MissionAction
import app.notice.NoticeViewModel
import app.notice.action.NoticeAction
import app.profile.action.OpenCharacter
import app.profile.action.OpenDetail
import app.profile.action.ProfileAction
import app.profile.action.ProfileBack
import app.profile.action.ProfileDismiss
import app.profile.action.ProfileReload
import app.profile.action.ProfileRetry
import app.profile.action.ProfileStart
import app.profile.action.SelectCharacter
import app.profile.navigation.CharacterDestination
import app.profile.navigation.DetailDestination
import app.ranking.RankingActionJob
import app.ranking.RankingViewModel
import app.ranking.action.RankingAction
import app.settings.AccountViewModel
import app.settings.LoadAccountJob
import app.settings.LogoutJob
import app.settings.SettingsViewModel
import app.settings.ToggleSettingJob
import app.settings.action.AccountAction
import app.settings.action.AccountBack
import app.settings.action.AccountDismiss
import app.settings.action.AccountStart
import app.settings.action.DisableSetting
import app.settings.action.EnableSetting
import app.settings.action.Logout
import app.settings.action.OpenAccountSettings
import app.settings.action.OpenHelp
import app.settings.action.OpenNotificationSettings
import app.settings.action.SettingsAction
import app.settings.action.SettingsBack
import app.settings.navigation.AccountSettingsDestination
import app.settings.navigation.HelpDestination
import app.settings.navigation.NotificationSettingsDestination
import app.shop.ShopActionJob
import app.shop.ShopViewModel
import app.shop.action.ShopAction
import app.signup.FinishTutorialJob
import app.signup.SignUpTutorialViewModel
import app.signup.action.CharacterChosen
import app.signup.action.MessageEntered
import app.signup.action.NameEntered
import app.signup.action.SignUpTutorialAction
import app.signup.action.StepConfirmed
import app.signup.action.TutorialFinished
import app.signup.state.CharacterSelectStep
import app.signup.state.CharacterStep
import app.signup.state.CompleteStep
import app.signup.state.ConfirmStep
import app.signup.state.LocaleStep
import app.signup.state.MessageStep
import app.signup.state.NameConfirmStep
import app.signup.state.NameStep
import app.story.StoryViewModel
import app.story.action.StoryAction
import app.ui.Navigate
import app.ui.NavigateBack
import app.ui.ScreenIdle
import app.ui.ScreenLoading
import app.ui.ShowLoading
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.policy.usecase.EnumsUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Extends FunctionReferenceImpl and implements (Any?) -> Any?, so one object can be passed
 * wherever a one-argument function is expected while still carrying the reference's owner, name
 * and signature.
 */
class ActionDispatcher : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Selects the branch of invoke. Values 0 to 25 each have their own branch, and every other
     * value, negative ones included, falls through to the FriendAction branch.
     */
    val dispatchIndex: Int

    /**
     * General constructor. Arity, receiver, owner, name, signature and flags go unchanged to
     * FunctionReferenceImpl, and dispatchIndex must name the branch whose cast matches this
     * receiver's type.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        dispatchIndex: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.dispatchIndex = dispatchIndex
    }

    /**
     * Builds a reference to ChatRoomViewModel.hideModal with arity 1, bound to viewModel. It is
     * wired to branch 3, which casts its argument to ModalVisibilityState.Target before calling
     * hideModal.
     */
    constructor(viewModel: ChatRoomViewModel) : super(
        1,
        viewModel,
        ChatRoomViewModel::class.java,
        "hideModal",
        "hideModal(Lcom/prinovio/loki/feature/chatroom/state/ModalVisibilityState\$Target;)V",
        0
    ) {
        this.dispatchIndex = 3
    }

    /**
     * Most branches return Unit. Branches 2 and 5 return a Boolean, 12 returns the consumed Float,
     * 16 and 17 return an l0.n_2 value, and 6, 11 and 23 return whatever the started suspend call
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // The branch is fixed per instance, so invoke does the same kind of work on every call and
        // differs only in p1.
        return when (this.dispatchIndex) {
            0 -> {
                val action = p1 as ProfileAction
                val viewModel = this.receiver as ProfileViewModel
                when (action) {
                    ProfileStart -> {
                        // Starts nine independent coroutines in viewModelScope. None waits for
                        // another, so their launch order sets no order in which their work
                        // finishes. All of them are cancelled with the scope.
                        viewModel.viewModelScope.launch(block = StartupLoadJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupSyncJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupFetchJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupObserveJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupCollectJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupRefreshJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupCheckJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupPrepareJob(viewModel, null))
                        viewModel.viewModelScope.launch(block = StartupSubscribeJob(viewModel, null))
                    }

                    ProfileRetry -> viewModel.viewModelScope.launch(block = ProfileRetryJob(viewModel, null))
                    ProfileReload -> viewModel.viewModelScope.launch(block = ProfileReloadJob(viewModel, null))
                    // Dismiss sets the screen state straight to ScreenIdle, while Back only sends
                    // a NavigateBack event and leaves the screen state as it is.
                    ProfileDismiss -> viewModel.setScreenState(ScreenIdle)
                    ProfileBack -> viewModel.sendEvent(NavigateBack)
                    is OpenDetail -> {
                        // The destination carries only the id from the OpenDetail action. The
                        // navigation itself happens through the event sent on the next line.
                        val destination = DetailDestination(action.id)
                        viewModel.sendEvent(Navigate(destination))
                    }

                    is SelectCharacter -> {
                        // The callback is built with the view model and 0 before the job starts,
                        // and then handed to SelectCharacterJob along with the character id.
                        val callback = SelectCharacterCallback(viewModel, 0)
                        val characterId = action.characterId
                        // ShowLoading is sent before the launch, so the loading event goes out
                        // even if the job suspends at once or fails.
                        viewModel.sendEvent(ShowLoading)
                        viewModel.viewModelScope.launch(
                            block = SelectCharacterJob(viewModel, characterId, callback, null)
                        )
                    }

                    OpenCharacter -> {
                        val characterId = viewModel.selectedCharacterId
                        // With no selected character the action does nothing: no effect is emitted
                        // and no error is raised.
                        if (characterId != null) {
                            viewModel.emitEffect(CharacterDestination(characterId))
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            1 -> {
                // The argument must be a no-argument function returning Unit.
                val listener = p1 as () -> Unit
                val listeners = (this.receiver as G0.y_2).q0
                // The listener is passed to listeners.b only when listeners.h returns false for
                // it. Repeating the action with the same listener therefore does not call b again.
                if (!listeners.h(listener)) {
                    listeners.b(listener)
                }
                Unit
            }

            2 -> {
                // The direction is read from the wrapper's a field before any check.
                val direction = (p1 as l0.b_2).a
                val composeView = this.receiver as G0.y_2
                var handled = false
                // Enter and Exit directions are not moved through the Android focus finder
                if (!l0.b_2.a(direction, 7) && !l0.b_2.a(direction, 8)) {
                    // If no Android direction can be derived for a direction that passed the Enter
                    // and Exit check, the branch throws instead of returning false.
                    val androidDirection = l0.d_2.K(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // The rect is null when composeView.s() returns null. That null then selects
                    // the search from the view that currently holds Android focus.
                    val focusedRect = composeView.s()?.let { n0.Q_2.G(it) }
                    val finder = FocusFinder.getInstance()
                    // With a rect, the search starts from those bounds inside composeView. Without
                    // one, it starts from the view returned by findFocus.
                    val next = if (focusedRect == null) {
                        finder.findNextFocus(composeView, composeView.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(composeView, focusedRect, androidDirection)
                    }
                    if (next != null) {
                        // The result comes only from l0.d_2.F on the found view. When the finder
                        // returns null, handled stays false.
                        handled = l0.d_2.F(next, androidDirection, focusedRect)
                    }
                }
                // The result is false for Enter and Exit directions, and false when no next view
                // is found.
                handled
            }

            3 -> {
                // The argument must be a ModalVisibilityState.Target, as the signature in the
                // second constructor states.
                val target = p1 as ModalVisibilityState.Target
                (this.receiver as ChatRoomViewModel).hideModal(target)
                Unit
            }

            4 -> {
                val action = p1 as GachaAction
                val viewModel = this.receiver as GachaViewModel
                // All dialog changes below go through uiState.update, which replaces the dialog
                // field on a copy of the current state.
                val uiState = viewModel.uiState
                when (action) {
                    DrawTapped -> {
                        // Only a list of exactly one gacha takes this path, so first() cannot fail
                        // here.
                        if (viewModel.content.gachas.size == 1) {
                            val gacha = viewModel.content.gachas.first()
                            val ordinal = gacha.type.ordinal
                            // Gachas whose type ordinal is 0 or 1 start drawing at once. Any other
                            // ordinal, for example 2, shows a DrawConfirmDialog and waits for
                            // DrawConfirmed.
                            if (ordinal != 0 && ordinal != 1) {
                                uiState.update { it.copy(dialog = DrawConfirmDialog(gacha)) }
                            } else {
                                viewModel.startDraw()
                            }
                        } else {
                            // Lists of zero gachas or of two or more gachas both open the select
                            // dialog. With zero gachas, the dialog receives an empty list.
                            uiState.update {
                                val asset = viewModel.content.live2DAsset
                                // The model path is resolved against the Application only when a
                                // Live2D asset exists. Otherwise the dialog gets null.
                                val modelPath = if (asset != null) {
                                    asset.localPath(viewModel.getApplication<Application>())
                                } else {
                                    null
                                }
                                it.copy(dialog = GachaSelectDialog(modelPath, viewModel.content.gachas))
                            }
                        }
                    }

                    // DrawConfirmed, BannerDrawTapped and BannerConfirmed all call the same
                    // startDraw with no further check.
                    DrawConfirmed -> viewModel.startDraw()
                    is BannerAction -> {
                        when (action) {
                            BannerDrawTapped -> viewModel.startDraw()
                            // The list dialog shows every gacha in content, with no Live2D path.
                            BannerListTapped -> uiState.update {
                                it.copy(dialog = GachaListDialog(viewModel.content.gachas))
                            }

                            BannerConfirmed -> viewModel.startDraw()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    is GachaRetry -> viewModel.viewModelScope.launch(block = GachaRetryJob(viewModel, null))
                    OpenHistory -> viewModel.emitEffect(Navigate(HistoryDestination))
                    OpenStore -> {
                        // The screen-view event is logged with the view model's isInitialView flag
                        // before the dialog is dismissed and the navigation effect is emitted.
                        Analytics.logEvent(ScreenViewEvent(AnalyticsScreen.GachaTab, viewModel.isInitialView), null)
                        viewModel.dismissDialog()
                        viewModel.emitEffect(Navigate(StoreDestination))
                    }

                    DismissGachaDialog -> viewModel.dismissDialog()
                    is DrawWithOption -> {
                        // The dialog is dismissed before the draw job launches, so the dialog
                        // closes even if the job later fails.
                        viewModel.dismissDialog()
                        viewModel.viewModelScope.launch(block = DrawJob(viewModel, action.option, null))
                    }

                    // Reload and Retry each launch a fresh job. A running job is not cancelled
                    // first, so repeated taps can run them side by side.
                    GachaReload -> viewModel.viewModelScope.launch(block = GachaReloadJob(viewModel, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            5 -> {
                // The Android KeyEvent is unwrapped from the argument's a field.
                val keyEvent = (p1 as x0.b_2).a
                val keyInput = this.receiver as y0_2
                val commit: U0.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    // A set top bit marks a dead key that is combined with the next typed character
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // The dead character is stored with the marker bit cleared, and no text is
                        // committed for this key. It waits to be combined with the next key.
                        deadKeyCombiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        // A stored dead character is used once and cleared, whether or not it
                        // combines with this key.
                        val deadChar = deadKeyCombiner.a
                        if (deadChar != null) {
                            deadKeyCombiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            // getDeadChar returns 0 when the pair has no combined form. In that
                            // case the plain typed character is committed and the accent is
                            // dropped.
                            codePoint = (if (combined == 0) null else combined) ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points outside the
                        // Basic Multilingual Plane, so the commit text may be two chars long.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        U0.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                val preparedSelectionState = keyInput.f
                val editable = keyInput.d
                var handled = false
                if (commit != null) {
                    // On a field that cannot be edited, a typed character is reported as not
                    // handled and nothing is committed. On an editable field the commit is applied
                    // and preparedSelectionState.a is cleared.
                    if (editable) {
                        keyInput.a(g7.u0_2.F(commit))
                        preparedSelectionState.a = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (m0.j.f(Fe.C_2.g0(keyEvent), 2)) {
                    val command = keyInput.j.c(keyEvent)
                    if (command != 0) {
                        // Commands 1 to 17 and 26 to 43 leave text unchanged, and 18 to 25 and 44
                        // to 48 edit it. Any other non-zero command throws NullPointerException.
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that do not edit text run even on a field that cannot be
                        // edited. Editing commands run only when the field can be edited.
                        if (!editsText || editable) {
                            val consumed = Ref.BooleanRef()
                            // consumed starts as true and is shared with the command action, which
                            // may set it to false. Its final value becomes the branch's result.
                            consumed.element = true
                            val commandAction = x0_2(command, keyInput, consumed)
                            val layoutResult = keyInput.a.d()
                            val value = keyInput.c
                            val offsetMapping = keyInput.g
                            // The selection object is built from the current value, offset
                            // mapping, layout result and prepared selection state. The command
                            // then mutates it.
                            val selection = M.M_2(value, offsetMapping, layoutResult, preparedSelectionState)
                            commandAction.invoke(selection)
                            // The new value is passed to keyInput.k only when the command changed
                            // the selection or the text. A no-op command sends no update.
                            if (!O0.K_2.a(selection.f, value.b) || selection.g != value.a) {
                                val newSelection = selection.f
                                val newValue = U0.y_2.a(value, selection.g, newSelection, 4)
                                keyInput.k.invoke(newValue)
                            }
                            // undoManager.f is set after every command that ran, whether or not
                            // the value changed. When there is no undo manager, this step is
                            // skipped.
                            val undoManager = keyInput.h
                            if (undoManager != null) {
                                undoManager.f = true
                            }
                            // The result is false when no command matched, when an editing command
                            // was refused on a field that cannot be edited, or when the command
                            // action cleared consumed.
                            handled = consumed.element
                        }
                    }
                }
                handled
            }

            6 -> {
                // Starts the receiver's suspend getEnums directly with the given continuation,
                // without dispatching. It returns either the result or the coroutine suspended
                // marker, which the caller must handle.
                val continuation = p1 as Continuation<Any?>
                (this.receiver as EnumsUseCase)::getEnums.startCoroutineUninterceptedOrReturn(continuation)
            }

            7 -> {
                val longValue = (p1 as Number).toLong()
                val storage = this.receiver as L4.b_2
                // storage.r is called while holding the storage object's lock, so it does not
                // interleave with the other branches below that lock the same instance.
                synchronized(storage) {
                    storage.r(longValue, "events")
                }
                Unit
            }

            8 -> {
                val longValue = (p1 as Number).toLong()
                val storage = this.receiver as L4.b_2
                synchronized(storage) {
                    storage.r(longValue, "identifys")
                }
                Unit
            }

            9 -> {
                val longValue = (p1 as Number).toLong()
                val storage = this.receiver as L4.b_2
                synchronized(storage) {
                    // The call happens only when storage.d is at least 4. Otherwise the value is
                    // ignored under the lock and nothing else is done.
                    if (storage.d >= 4) {
                        storage.r(longValue, "identify_interceptor")
                    }
                }
                Unit
            }

            10 -> {
                // Notice, mission, story and friend actions are passed straight to the view
                // model's onAction. This class adds no handling of its own for them.
                val action = p1 as NoticeAction
                (this.receiver as NoticeViewModel).onAction(action)
                Unit
            }

            11 -> {
                val continuation = p1 as Continuation<Any?>
                (this.receiver as EnumsUseCase)::getEnums.startCoroutineUninterceptedOrReturn(continuation)
            }

            12 -> {
                // Nothing is consumed while state.b() is true. The result is then 0, and the
                // stored fields are left untouched.
                val delta = (p1 as Number).toFloat()
                val state = this.receiver as P.g_2
                val refreshing = state.b()
                var consumed = 0.0f
                if (!refreshing) {
                    val distance = state.f
                    // The distance is clamped at 0, so a negative delta can consume at most the
                    // current distance. For example, distance 10 with delta -25 gives 0 and
                    // consumes -10.
                    val newDistance = (distance.floatValue + delta).coerceAtLeast(0.0f)
                    val dragConsumed = newDistance - distance.floatValue
                    distance.floatValue = newDistance
                    val threshold = state.g
                    val position = if (state.a() <= threshold.floatValue) {
                        state.a()
                    } else {
                        // Past the threshold the indicator slows down and stops at twice the overshoot
                        var overshoot = 0.0f
                        // With threshold 100 and state.a() at 150, overshootPercent is 0.5,
                        // adjusted is 0.5 - 0.25/4 = 0.4375, and the position is 143.75. With
                        // state.a() at 400, overshoot clamps to 2, adjusted is 1, and the position
                        // is 200.
                        val overshootPercent = abs(state.a() / threshold.floatValue) - 1.0f
                        if (!(overshootPercent < 0.0f)) {
                            overshoot = overshootPercent
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f
                        }
                        val adjusted = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        threshold.floatValue * adjusted + threshold.floatValue
                    }
                    state.e.floatValue = position
                    // The returned amount is the change actually applied to the distance, not the
                    // raw delta.
                    consumed = dragConsumed
                }
                consumed
            }

            13 -> {
                val action = p1 as RankingAction
                val viewModel = this.receiver as RankingViewModel
                // Each ranking action launches its own coroutine with no cancellation of earlier
                // ones, so actions may run concurrently. The shop and event branches behave the
                // same way.
                viewModel.viewModelScope.launch(block = RankingActionJob(action, viewModel, null))
                Unit
            }

            14 -> {
                val action = p1 as MissionAction
                (this.receiver as MissionViewModel).onAction(action)
                Unit
            }

            15 -> {
                val action = p1 as ShopAction
                val viewModel = this.receiver as ShopViewModel
                viewModel.viewModelScope.launch(block = ShopActionJob(action, viewModel, null))
                Unit
            }

            16 -> {
                val direction = (p1 as l0.b_2).a
                val node = this.receiver as e1.n_2
                val embeddedView = e1.k.c(node)
                // When the embedded view is already focused or holds focus, the branch returns
                // l0.n_2.b at once without calling l0.d_2.F.
                val result = if (!embeddedView.isFocused && !embeddedView.hasFocus()) {
                    val focusOwner = (F0.f_2.w(node) as G0.y_2).focusOwner
                    val hostView = F0.f_2.w(node) as View
                    // Otherwise, the result is l0.n_2.b when l0.d_2.F succeeds with the embedded
                    // view, the mapped direction and the rect from e1.k.b, and l0.n_2.c when it
                    // does not.
                    if (l0.d_2.F(
                            embeddedView,
                            l0.d_2.K(direction),
                            e1.k.b(focusOwner, hostView, embeddedView)
                        )
                    ) {
                        l0.n_2.b
                    } else {
                        l0.n_2.c
                    }
                } else {
                    l0.n_2.b
                }
                result
            }

            17 -> {
                val direction = (p1 as l0.b_2).a
                val node = this.receiver as e1.n_2
                val embeddedView = e1.k.c(node)
                val result: Any?
                if (!embeddedView.hasFocus()) {
                    result = l0.n_2.b
                } else {
                    val focusOwner = (F0.f_2.w(node) as G0.y_2).focusOwner
                    val hostView = F0.f_2.w(node) as View
                    if (embeddedView !is ViewGroup) {
                        // For an embedded view that is not a ViewGroup, focus moves to the host
                        // view. The branch throws if the host refuses focus.
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = l0.n_2.b
                    } else {
                        val focusedRect = e1.k.b(focusOwner, hostView, embeddedView)
                        // If the direction cannot be mapped, 130 is used as the Android direction.
                        val androidDirection = l0.d_2.K(direction) ?: 130
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.n
                        // The search starts from node.n when it is set, and otherwise from the
                        // rect computed by e1.k.b.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, focusedRect, androidDirection)
                        }
                        // A found view that e1.k.a accepts for the embedded view takes focus with
                        // the direction and rect, and the branch returns l0.n_2.c. Any other
                        // outcome moves focus to the host, which must accept it or the branch
                        // throws.
                        if (next != null && e1.k.a(embeddedView, next)) {
                            next.requestFocus(androidDirection, focusedRect)
                            result = l0.n_2.c
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            result = l0.n_2.b
                        }
                    }
                }
                result
            }

            18 -> {
                val cause = p1 as Throwable
                (this.receiver as ff.i0_2).a(cause)
                Unit
            }

            19 -> {
                val action = p1 as SettingsAction
                val viewModel = this.receiver as SettingsViewModel
                // Unlike the other screen branches, any settings action not listed here is ignored
                // instead of throwing.
                when (action) {
                    OpenAccountSettings -> viewModel.sendEvent(Navigate(AccountSettingsDestination))
                    OpenNotificationSettings -> viewModel.sendEvent(Navigate(NotificationSettingsDestination))
                    OpenHelp -> viewModel.sendEvent(Navigate(HelpDestination))
                    SettingsBack -> viewModel.sendEvent(NavigateBack)
                    Logout -> {
                        // Logout is ignored while the screen is ScreenLoading. Otherwise any
                        // previous logout job is cancelled before the new one is stored, so the
                        // view model tracks at most one logout job.
                        if (viewModel.screenState.flow.value != ScreenLoading) {
                            viewModel.logoutJob?.cancel(null)
                            viewModel.logoutJob = null
                            viewModel.logoutJob = viewModel.viewModelScope.launch(block = LogoutJob(viewModel, null))
                        }
                    }

                    else -> {}
                }
                Unit
            }

            20 -> {
                val action = p1 as AccountAction
                val viewModel = this.receiver as AccountViewModel
                when (action) {
                    AccountStart -> viewModel.viewModelScope.launch(block = LoadAccountJob(viewModel, null))
                    // Enable and Disable launch the same job, differing only in the true or false
                    // flag it receives.
                    EnableSetting -> viewModel.viewModelScope.launch(block = ToggleSettingJob(viewModel, true, null))
                    DisableSetting -> viewModel.viewModelScope.launch(block = ToggleSettingJob(viewModel, false, null))
                    AccountDismiss -> viewModel.setScreenState(ScreenIdle)
                    AccountBack -> viewModel.sendEvent(NavigateBack)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            21 -> {
                val action = p1 as StoryAction
                (this.receiver as StoryViewModel).onAction(action)
                Unit
            }

            22 -> {
                val action = p1 as SignUpTutorialAction
                val viewModel = this.receiver as SignUpTutorialViewModel
                val uiState = viewModel.uiState
                when (action) {
                    CharacterChosen -> {
                        // Each sign-up step moves forward only when the current step has the
                        // expected type. An action that arrives on any other step is ignored
                        // without error.
                        val characterStep = viewModel.currentStep() as? CharacterStep
                        if (characterStep != null) {
                            uiState.update {
                                it.copy(
                                    step = CharacterSelectStep(
                                        character = characterStep.character,
                                        characters = viewModel.characters
                                    )
                                )
                            }
                        }
                    }

                    NameEntered -> {
                        val nameStep = viewModel.currentStep() as? NameStep
                        if (nameStep != null) {
                            // The confirm step copies character, name and options from the name
                            // step unchanged.
                            uiState.update {
                                it.copy(
                                    step = NameConfirmStep(
                                        character = nameStep.character,
                                        name = nameStep.name,
                                        options = nameStep.options
                                    )
                                )
                            }
                        }
                    }

                    MessageEntered -> {
                        val messageStep = viewModel.currentStep() as? MessageStep
                        if (messageStep != null) {
                            // The locale step always starts with CharacterLocale.English, and its
                            // third argument is null. The character, name, message and voice carry
                            // over from the message step.
                            val locale = CharacterLocale.English
                            val nextStep = LocaleStep(
                                messageStep.character,
                                messageStep.name,
                                null,
                                messageStep.message,
                                messageStep.voice,
                                locale
                            )
                            uiState.update { it.copy(step = nextStep) }
                        }
                    }

                    StepConfirmed -> {
                        val confirmStep = viewModel.currentStep() as? ConfirmStep
                        if (confirmStep != null) {
                            // The complete step keeps only the character, name and message of the
                            // confirm step.
                            val nextStep = CompleteStep(confirmStep.character, confirmStep.name, confirmStep.message)
                            uiState.update { it.copy(step = nextStep) }
                        }
                    }

                    // Finishing launches a job without checking the current step.
                    TutorialFinished -> viewModel.viewModelScope.launch(block = FinishTutorialJob(viewModel, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            23 -> {
                // Same pattern as the getEnums branches, but for MeUseCase.getMe. The caller must
                // resume or handle the suspended marker.
                val continuation = p1 as Continuation<Any?>
                (this.receiver as MeUseCase)::getMe.startCoroutineUninterceptedOrReturn(continuation)
            }

            24 -> {
                val action = p1 as ConsentAction
                val viewModel = this.receiver as ConsentViewModel
                when (action) {
                    // Next only sends a navigation event, while Accept and Decline leave their
                    // handling to the view model.
                    ConsentNext -> viewModel.sendEvent(Navigate(ConsentNextDestination))
                    ConsentAccept -> viewModel.accept()
                    ConsentDecline -> viewModel.decline()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            25 -> {
                val action = p1 as EventAction
                val viewModel = this.receiver as EventViewModel
                viewModel.viewModelScope.launch(block = EventActionJob(action, viewModel, null))
                Unit
            }

            else -> {
                // This branch serves dispatchIndex 26 and any other value not matched above, so a
                // wrong index surfaces as a ClassCastException here.
                val action = p1 as FriendAction
                (this.receiver as FriendViewModel).onAction(action)
                Unit
            }
        }
    }
}
