/*
 * Packs many small callbacks behind one function type. The constructor's kind picks a branch in
 * invoke, and that branch casts args1, args2 and the call argument to the types it needs. An
 * argument of the wrong type throws ClassCastException. Kinds 0, 1 and 6 return a DisposableResult
 * and every other branch returns Unit. The branches cover listener setup, lazy list items,
 * settings, nickname and invitation code input, daily bonus clicks, character menus, Live2D
 * emotions, sign-up actions sent to HomeViewModel, layout placement, drawing and post reports.
 * Kinds 7, 10 and 15 hold another SignUpLambda and pass their result on to it, so instances can be
 * chained.
 */
package app.loader

import alertdialog.ReportDialogItem
import android.content.Context
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.analytics2.TrackingManager
import app.analytics.event.InventorySource as ChatTab
import app.analytics.event.ClickGetDailyBonusEvent
import app.analytics.event.GenderValue
import app.analytics.event.ReportPostEvent
import app.analytics.event.SignUpGenderEvent
import app.analytics.event.SignUpNicknameEvent
import app.analytics.event.ViewCharacterInventoryEvent
import app.analytics.event.ViewReceivedEpisodeList
import app.analytics.events.UserPropertyEvent
import analytics.TrackerVendor
import androidx.compose.runtime.currentComposer
import app.callbacks.KeyboardLayoutListener
import navigation2.CapturedHandler as NavResultCallback
import app.character.ui2.OpenPasswordSetup as SetNicknameState
import app.events2.AlarmClicked
import app.events2.MoveChatRoom
import app.events2.MoveEpisodes
import app.events2.MoveInventory
import app.alarm.ui2.MenuAction
import feature.character.CharacterState
import dailybonus.DailyBonusProgressColors
import app.effects.DisposableResult
import app.feed2.FeedViewModel
import app.feed2.SubmitCompletionAction
import app.home.AlarmTtsViewModel
import app.home.OverlayPermissionFollowUpTask
import app.home.OverlayPermissionTask
import app.lifecycle.LifecycleObserverLambda
import com.prinovio.loki.domain.contents.model.Live2DAsset as Live2DBase
import com.prinovio.loki.domain.contents.model.Live2DAsset as Live2DEmotionState
import navigation2.CapturedHandler as ActionDispatcher
import navigation2.CapturedHandler as ClickActionDispatcher
import app.events.PostReportState
import app.resources.IconResources
import app.settings.BlockedCharacter
import app.settings.CharacterLanguageItem
import app.settings.CommunityGuidelinesItem
import app.settings.DiscordItem
import app.settings.LogoutItem
import app.settings.NotificationItem
import app.settings.PrivacyPolicyItem
import app.settings.ScreenPrivacyItem
import app.settings.SettingsItem
import app.settings.TermsOfServiceItem
import app.settings.ToggleItem
import app.settings.TransactionHistoryItem
import app.settings.TtsAutoPlayItem
import app.home2.CharactersViewModel
import app.home2.NotificationSettingsViewModel
import app.home2.SettingsStateViewModel
import app.signup.action.AgeInput
import id.DailyBonus
import id.EventBack
import id.EventHome
import id.EventNext
import id.Gender
import id.InvitationCode
import id.Nickname
import id.SayCongratulations
import id.SelectCharacterLanguage
import app.signup.action.SelectDestination
import id.SignUp
import app.signup.action.SignUpAction
import id.ValidateNickname
import navigation2.ActionHandler as NicknameValidator
import app.signup2.ConfirmAge
import app.signup2.ConfirmingNickname
import app.signup2.ProfileState as DailyBonusState
import app.signup2.GenderSelection
import app.signup2.InvitationButtonsState
import app.signup2.InvitationDialogState
import app.signup2.InProgress
import app.home4.withStep
import app.signup2.SayProfileImageInstructions
import app.signup2.SetAge
import app.signup2.SetNicknameStep
import app.signup2.ShowDailyBonus
import app.signup2.SignUpState
import app.home4.applyLocale
import app.home4.fetchCoin
import app.home4.HomeViewModel
import app.signup.viewmodel.SayCongratulationsCoroutine
import app.home4.SignUpDestinationNavigator
import app.home4.SignUpProcessor
import app.state2.BlockedCharactersContentState
import app.state2.BlockedCharactersState as ContentState
import app.state2.GemHistoryScreenState
import app.character.ui2.CoinAmountRow
import androidx.compose.ui.Modifier
import app.ui.compose.ListItemGetter
import navigation2.CapturedHandler as MultiLambda
import com.prinovio.loki.R
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.Live2DEmotion
import com.prinovio.loki.core.graphics.live2d.composable.LambdaDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared implementation of several small callbacks; [kind] selects which body runs,
 * [args1] and [args2] hold the values each body captured.
 */
class SignUpLambda(
    private val kind: Int,
    private val args1: Any?,
    private val args2: Any?
) : (Any?) -> Any? {

    /**
     * The casts to function types and to MutableState with a type argument cannot be checked at
     * runtime, so the compiler would warn on each one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind above 18 falls through to the report branch at the end. The arguments for each
        // kind must match what its branch casts to.
        return when (kind) {
            // Wraps the captured callback in a lifecycle observer and registers it on the owner's
            // lifecycle. The returned result holds both the owner and the observer, so whoever
            // disposes it has what it needs to undo the registration.
            0 -> {
                val callback = args2 as MultiLambda
                val observer = LifecycleObserverLambda(callback, 1)
                val lifecycleOwner = args1 as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposableResult(12, lifecycleOwner, observer)
            }
            // Adds a global layout listener that gets the view and the keyboard int state. The
            // returned result keeps the view and the listener together so the same listener object
            // can be found again on disposal.
            1 -> {
                val v = args1 as View
                val keyboardState = args2 as MutableIntState
                val onGlobalLayoutListener = KeyboardLayoutListener(v, keyboardState, 2)
                v.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
                DisposableResult(v, onGlobalLayoutListener, 13)
            }
            // Does nothing unless the app may draw overlays. When it may, it launches the overlay
            // task and then the follow-up task on the view model, in that order.
            2 -> {
                val activity = args1 as ComponentActivity
                if (Settings.canDrawOverlays(activity)) {
                    val vm = args2 as AlarmTtsViewModel
                    vm.launchTask(true, OverlayPermissionTask(2, null))
                    vm.launchTask(true, OverlayPermissionFollowUpTask(2, null))
                }
                Unit
            }
            3 -> {
                // The call argument here is the LazyListScope that receives the items, not an
                // event value.
                val lazyListScope = arg as LazyListScope
                val contentState = args1 as ContentState
                // Each blocked character is shown once, by id
                val blockedCharactersModelList = (contentState as BlockedCharactersContentState).blockedCharacters
                    .distinctBy { character: BlockedCharacter -> character.id }
                val vm2 = args2 as CharactersViewModel
                lazyListScope.items(
                    blockedCharactersModelList.size,
                    { index -> blockedCharactersModelList[index].id },
                    { null },
                    { }
                )
                Unit
            }
            // Adds one gem history row per entry with a null key, so rows are keyed by position.
            // ListItemGetter fills the content type slot of items.
            4 -> {
                val lazyListScope2 = arg as LazyListScope
                val gemHistoryState = args1 as GemHistoryScreenState
                val actionDispatcher = args2 as ActionDispatcher
                val historyList = gemHistoryState.historyList
                lazyListScope2.items(
                    historyList.size,
                    null,
                    ListItemGetter(historyList, 15),
                    { index -> historyList[index].run { CoinAmountRow(description, createdAt * 1000, coinVariation, coinType, Modifier) } }
                )
                Unit
            }
            // Passes the new checked value, together with the captured item, to the shared toggle
            // handler. That handler then knows which setting changed.
            5 -> {
                val bool = arg as Boolean
                val onCheckedChanged = args1 as (ToggleItem, Boolean) -> Any?
                val toggleItem = args2 as ToggleItem
                onCheckedChanged(toggleItem, bool)
                Unit
            }
            // Only packs the state and the view model into a DisposableResult. Nothing is
            // registered at this point.
            6 -> {
                val stateDelegate = args1 as State<*>
                val vm = args2 as NotificationSettingsViewModel
                DisposableResult(14, stateDelegate, vm)
            }
            // Writes the new flag first and then passes the stored value to the held lambda, so
            // that lambda sees exactly what the state now holds.
            7 -> {
                val it3 = arg as Boolean
                val signUpLambda = args1 as SignUpLambda
                val state = args2 as MutableState<Boolean>
                state.value = it3
                signUpLambda.invoke(state.value)
                Unit
            }
            8 -> {
                val it4 = arg as Boolean
                val navResultCallback = args2 as NavResultCallback
                val vm3 = args1 as SettingsStateViewModel
                // Enabling requires a saved passcode. Without one, the user is sent to set one up
                // and the enabled flag is left unchanged.
                if (it4) {
                    // The value read here is the saved screen privacy passcode. A blank value such
                    // as three spaces counts as no passcode.
                    val nickname = vm3.settingUseCase.getScreenPrivacyPassword()
                    if (!nickname.isNullOrBlank()) {
                        // The stored setting is written before the in-memory flag is updated, so
                        // both end up with the same value.
                        vm3.settingUseCase.setScreenPrivacyEnabled(true)
                        vm3.mutableState.update { true }
                    } else {
                        // Nothing is saved on this path. The callback gets the setup destination
                        // instead.
                        navResultCallback.invoke(SetNicknameState)
                    }
                } else {
                    vm3.settingUseCase.setScreenPrivacyEnabled(false)
                    vm3.mutableState.update { false }
                }
                Unit
            }
            // Compares the item with each singleton instance in turn. An item that matches none of
            // them does nothing.
            9 -> {
                val item = arg as SettingsItem
                val navController = args1 as NavHostController
                val context = args2 as Context
                if (item == NotificationItem.instance) {
                    // launchSingleTop stops repeated taps from stacking copies of the notification
                    // screen on the back stack.
                    navController.navigate("notification_setting_route") { launchSingleTop = true }
                } else if (item == ScreenPrivacyItem.instance) {
                    navController.navigate("screen_privacy_route") { }
                } else if (item == TransactionHistoryItem.instance) {
                    navController.navigate("gem_history_route", null)
                } else if (item == LogoutItem.instance) {
                    navController.navigate("logout_setting_route", LambdaDispatcher(21))
                } else if (item == PrivacyPolicyItem.instance) {
                    // The policy, terms, guidelines and Discord entries open an external URL from
                    // string resources instead of navigating within the app.
                    val string2 = context.getString(R.string.settings_privacy_policy_url)
                    IconResources.openUrl(context, string2)
                } else if (item == CharacterLanguageItem.instance) {
                    navController.navigate("character_language_route", null)
                } else if (item == TermsOfServiceItem.instance) {
                    val string3 = context.getString(R.string.settings_terms_of_service_url)
                    IconResources.openUrl(context, string3)
                } else if (item == CommunityGuidelinesItem.instance) {
                    val string4 = context.getString(R.string.settings_community_guidelines_url)
                    IconResources.openUrl(context, string4)
                } else if (item == DiscordItem.instance) {
                    val string5 = context.getString(R.string.settings_discord_url)
                    IconResources.openUrl(context, string5)
                } else if (item == TtsAutoPlayItem.instance) {
                    navController.navigate("tts_auto_play_route", null)
                }
                Unit
            }
            // Removes every space. The cleaned text is stored only if it is 20 characters or
            // fewer. Validation runs in every case with whatever the state then holds, and a null
            // state counts as an empty string.
            10 -> {
                val str = arg as String
                val signUpLambda3 = args1 as SignUpLambda
                val state = args2 as MutableState<String?>
                val withoutSpaces = str.replace(" ", "")
                // For example, "ab c" becomes "abc" (3) and is stored. A 25-character paste leaves
                // the earlier value in place, and that earlier value is the one validated.
                if (withoutSpaces.length <= 20) {
                    state.value = withoutSpaces
                }
                signUpLambda3.invoke(ValidateNickname(state.value ?: ""))
                Unit
            }
            11 -> {
                // false means a fresh click. Only that case sends the click event, with today's
                // rewards and the streak day.
                val bool2 = arg as Boolean
                val bonusState = args1 as DailyBonusState
                val actionDispatcher2 = args2 as ClickActionDispatcher
                if (!bool2) {
                    val shownBonus = bonusState as ShowDailyBonus
                    TrackingManager.dispatchEvent(
                        ClickGetDailyBonusEvent(shownBonus.todayRewards, shownBonus.currentStreakDay),
                        null
                    )
                }
                // The state must be ShowDailyBonus here; any other profile state fails the cast.
                // The DailyBonus action is sent whether the flag is true or false.
                val showBonus = bonusState as ShowDailyBonus
                actionDispatcher2.invoke(DailyBonus(bool2, showBonus.userId, showBonus.currentStreakDay))
                Unit
            }
            // Maps the menu action to navigation by its enum ordinal, so reordering MenuAction
            // changes where each entry leads.
            12 -> {
                val action = arg as MenuAction
                val actionDispatcher = args2 as ActionDispatcher
                val characterState = args1 as CharacterState?
                when (action.ordinal) {
                    // Branches 0 to 2 need a character. With a null state they do nothing, so no
                    // event is tracked and nothing is dispatched.
                    0 -> if (characterState != null) {
                        val characterId = characterState.characterId
                        TrackingManager.dispatchEvent(
                            ViewCharacterInventoryEvent(characterId, characterState.name, ChatTab.CharacterTab),
                            null
                        )
                        // Inventory and episodes send a view event before navigating. The chat
                        // room branch navigates without one.
                        actionDispatcher.invoke(MoveInventory(characterId))
                    }
                    1 -> if (characterState != null) {
                        actionDispatcher.invoke(MoveChatRoom(characterState.characterId))
                    }
                    2 -> if (characterState != null) {
                        val characterId = characterState.characterId
                        TrackingManager.dispatchEvent(
                            ViewReceivedEpisodeList(characterId, characterState.name),
                            null
                        )
                        actionDispatcher.invoke(MoveEpisodes(characterId))
                    }
                    // The alarm branch always runs. With no character it sends an empty id.
                    3 -> actionDispatcher.invoke(AlarmClicked(characterState?.characterId ?: ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            13 -> {
                val file = arg as String
                val live2DBase = args1 as Live2DBase
                val onEmotionTriggered = args2 as (String?) -> Any?
                val emotions = (live2DBase as Live2DEmotionState).emotions
                // One emotion drawn at random from those that are not banned
                val bannedNames = Live2DEmotion.INSTANCE.banList.map { name -> name.lowercase(Locale.ROOT) }
                val emotion = emotions.filter { candidate ->
                    !bannedNames.contains(candidate.lowercase(Locale.ROOT))
                }.randomOrNull()
                // The motion starts in native code before the callback learns which emotion was
                // chosen.
                JniBridgeJava.nativeStartActionMotion(file, emotion)
                onEmotionTriggered(emotion)
                Unit
            }
            // Input of six characters or fewer is passed on as typed, without changing its case.
            // Longer input is treated as pasted text and searched for a code.
            14 -> {
                val input = arg as String
                val onValueChange = args1 as (String) -> Any?
                if (input.length > 6) {
                    // Pulls a six-character code out of pasted text
                    val matchResult = Regex("(?i)invitation code: ([A-Z0-9]{6})|\\b[A-Z0-9]{6}\\b").find(input)
                    // The labelled form fills group 1, and a bare six-character word fills only
                    // the whole match. (?i) makes the entire pattern case-insensitive. "Use
                    // invitation code: ab12cd" gives "ab12cd", which becomes "AB12CD". Text with
                    // no match gives an empty code.
                    val code = matchResult?.groups?.get(1)?.value ?: matchResult?.value ?: ""
                    val upperCode = code.uppercase(Locale.ROOT)
                    onValueChange(upperCode.take(6))
                } else {
                    onValueChange(input.take(6))
                }
                Unit
            }
            // Builds the SignUp action only while the state is GenderSelection; in any other state
            // it does nothing. The gender must already be chosen, because a null gender throws
            // here.
            15 -> {
                val signUpState = args1 as SignUpState
                val signUpLambda = args2 as SignUpLambda
                if (signUpState is GenderSelection) {
                    signUpLambda.invoke(
                        SignUp(
                            signUpState.character,
                            signUpState.nickname,
                            signUpState.gender!!,
                            signUpState.age,
                            signUpState.profileImageSelection,
                            characterLocale = signUpState.characterLocale
                        )
                    )
                }
                Unit
            }
            // Routes each sign-up action. Each step-changing action acts only when currentPage has
            // the type that action expects, and otherwise it is silently ignored. A new page
            // replaces the old one through withStep inside update.
            16 -> {
                val signUpAction = arg as SignUpAction
                val homeViewModel = args1 as HomeViewModel
                val nicknameValidator = args2 as NicknameValidator
                val state = homeViewModel.uiState
                when (signUpAction) {
                    is Gender -> {
                        val gender = signUpAction.value
                        // Gender ordinals 0, 1 and 2 map to female, male and non-binary. The user
                        // property is sent only to Amplitude, while the signup event goes to every
                        // tracker.
                        when (gender.ordinal) {
                            0 -> {
                                TrackingManager.dispatchEvent(SignUpGenderEvent(GenderValue.Female), null)
                                TrackingManager.dispatchEvent(
                                    UserPropertyEvent("gender", "female"),
                                    listOf(TrackerVendor.Amplitude)
                                )
                            }
                            1 -> {
                                TrackingManager.dispatchEvent(SignUpGenderEvent(GenderValue.Male), null)
                                TrackingManager.dispatchEvent(
                                    UserPropertyEvent("gender", "male"),
                                    listOf(TrackerVendor.Amplitude)
                                )
                            }
                            2 -> {
                                TrackingManager.dispatchEvent(SignUpGenderEvent(GenderValue.None), null)
                                TrackingManager.dispatchEvent(
                                    UserPropertyEvent("gender", "non-binary"),
                                    listOf(TrackerVendor.Amplitude)
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Tracking happens whatever page is showing, but the gender is stored only
                        // when the gender page is current.
                        val genderSelection = homeViewModel.currentPage as? GenderSelection
                        if (genderSelection != null) {
                            val newPage = genderSelection.copy(gender = gender)
                            state.update { current -> current.withStep(newPage) }
                        }
                    }
                    is ValidateNickname -> nicknameValidator.invoke(signUpAction.value)
                    is Nickname -> {
                        val nickname = signUpAction.value
                        TrackingManager.dispatchEvent(SignUpNicknameEvent(), null)
                        val setNicknameStep = homeViewModel.currentPage as? SetNicknameStep
                        if (setNicknameStep != null) {
                            // The new page copies character and age from the nickname step and
                            // adds the chosen nickname.
                            val newPage = ConfirmingNickname(setNicknameStep.character, nickname, setNicknameStep.age)
                            state.update { current -> current.withStep(newPage) }
                        }
                    }
                    is EventNext -> {
                        // Leaving the profile image instructions moves to InProgress with the same
                        // character, nickname and age.
                        val instructions = homeViewModel.currentPage as? SayProfileImageInstructions
                        if (instructions != null) {
                            // The profile image page carries character, nickname and age over.
                            val newPage = InProgress(
                                instructions.character,
                                instructions.nickname,
                                instructions.age
                            )
                            state.update { current -> current.withStep(newPage) }
                        }
                    }
                    is InvitationCode -> {
                        // The actions that need I/O or server calls run as coroutines on the view
                        // model's scope, so they are cancelled when the view model is cleared.
                        homeViewModel.viewModelScope.launch(
                            block = { homeViewModel.fetchCoin(signUpAction.value) }
                        )
                    }
                    is SignUp -> {
                        // Sign-up runs on a view of Dispatchers.IO limited to one thread instead
                        // of the scope's default dispatcher.
                        homeViewModel.viewModelScope.launch(
                            Dispatchers.IO.limitedParallelism(1),
                            block = { SignUpProcessor(this, homeViewModel, signUpAction) }
                        )
                    }
                    is SayCongratulations -> {
                        homeViewModel.viewModelScope.launch(
                            block = SayCongratulationsCoroutine(signUpAction, homeViewModel, null)
                        )
                    }
                    is EventHome -> {
                        val buttonsState = homeViewModel.currentPage as? InvitationButtonsState
                        if (buttonsState != null) {
                            // Opens the invitation dialog with the account details so far. Its
                            // last two fields start as null.
                            val newPage = InvitationDialogState(
                                buttonsState.character,
                                buttonsState.nickname,
                                buttonsState.gender, buttonsState.age, null, null
                            )
                            state.update { current -> current.withStep(newPage) }
                        }
                    }
                    is SelectDestination -> {
                        homeViewModel.viewModelScope.launch(
                            block = { homeViewModel.applyLocale(signUpAction.value) }
                        )
                    }
                    is SelectCharacterLanguage -> {
                        homeViewModel.viewModelScope.launch(
                            block = { SignUpDestinationNavigator(
                                this, signUpAction.locale,
                                homeViewModel,
                                signUpAction.destination
                            ) }
                        )
                    }
                    // EventBack is a single object, so it is matched by equality instead of by
                    // type.
                    EventBack -> homeViewModel.navigateBack()
                    is AgeInput -> {
                        val age = signUpAction.age.value
                        TrackingManager.dispatchEvent(SignUpNicknameEvent(), null)
                        val setAge = homeViewModel.currentPage as? SetAge
                        if (setAge != null) {
                            // The age ranges on the age step are carried into the confirmation
                            // page unchanged.
                            val newPage = ConfirmAge(setAge.character, age = age, ageRanges = setAge.ageRanges)
                            state.update { current -> current.withStep(newPage) }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Places both children at the origin. The optional one is placed first, so when both
            // exist the required one is drawn on top of it.
            17 -> {
                val layout = arg as Placeable.PlacementScope
                val placeable4 = args2 as Placeable
                val placeable3 = args1 as Placeable?
                with(layout) {
                    placeable3?.place(IntOffset.Zero)
                    placeable4.place(IntOffset.Zero)
                }
                Unit
            }
            18 -> {
                val drawScope = arg as DrawScope
                val state3 = args2 as MutableState<Boolean>
                val item = args1 as DailyBonusProgressColors
                if (state3.value) {
                    // The 20 dp radius is converted with the draw scope's density. At density 2.0
                    // it becomes 40 px on both axes.
                    val radius = with(drawScope) { 20.dp.toPx() }
                    // With no size or offset given, the rectangle fills the whole drawing area. A
                    // true state draws the emphasis brush and a false state draws the flat track
                    // colour.
                    drawScope.drawRoundRect(
                        brush = item.emphasizedItemBrush,
                        cornerRadius = CornerRadius(radius, radius)
                    )
                } else {
                    val radius = with(drawScope) { 20.dp.toPx() }
                    drawScope.drawRoundRect(
                        color = item.trackColor,
                        cornerRadius = CornerRadius(radius, radius)
                    )
                }
                Unit
            }
            else -> {
                // Runs only when a report is pending. The chosen item's id becomes the reason, the
                // report event is tracked, and submission is launched on the feed view model's
                // scope.
                val reportDialogItem = arg as ReportDialogItem
                val reportState = args1 as MutableState<PostReportState?>
                val previousPostReportState = reportState.value
                if (previousPostReportState != null) {
                    val characterId = previousPostReportState.characterId
                    val characterName = previousPostReportState.characterName
                    val postId = previousPostReportState.postId
                    val reason = reportDialogItem.id
                    TrackingManager.dispatchEvent(ReportPostEvent(postId, reason, characterId, characterName), null)
                    val feedViewModel = args2 as FeedViewModel
                    feedViewModel.viewModelScope.launch(
                        block = { SubmitCompletionAction(feedViewModel, postId, reason)() }
                    )
                }
                // The pending report is cleared whether or not one existed, so choosing any item
                // always ends the report state.
                reportState.value = null
                Unit
            }
        }
    }
}
