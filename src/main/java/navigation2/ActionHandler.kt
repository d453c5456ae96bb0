/*
 * Dispatches one shared single-argument function body by an integer selector. Its branches cover
 * navigation routing, navigation options, sign-up and nickname state updates, serialization
 * descriptor building, billing failure tracking and comment actions. Each branch casts the
 * argument and the captured value to the types it expects, so a mismatched kind and argument fails
 * with a ClassCastException. Most branches return Unit after forwarding an event to a captured
 * handler or updating state held by a captured object. Kinds 5, 6, 15 and 17 return a value built
 * from the captured object. The file-level suppression lets the code reach declarations that would
 * otherwise be invisible, such as internal serialization descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navigation2

import navigation2.CapturedHandler as ActionDispatcher
import navigation2.CapturedHandler as ActionDispatcher2
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.analytics.event.MembershipSubscribeFail
import app.analytics.event.PurchaseFailEvent
import app.analytics.event.SignUpNicknameEvent
import app.analytics.events.AnalyticsEvent
import app.analytics.events2.IntEvent
import app.analytics2.TrackingManager
import app.billing.OrderRequest
import app.billing2.BillingManager
import app.character.screen.MoveToChatRoom
import app.comment.action.CommentAction
import app.comment.action.DismissAction
import app.comment.action.ReportAction
import app.comment.action.UserBlocked
import app.download.InputValidationResult
import app.event.ProfileImagePresetState
import app.event3.DismissEvent
import app.event3.ReportEvent
import app.event3.UserBlockedEvent
import app.feed2.FeedViewModel
import app.home3.HomeViewModel
import app.home3.NavigationCallback
import app.home3.SubmitContinuation
import app.home4.NicknameValidationCoroutine
import app.home4.NicknameViewModel
import app.home4.SignUpViewModel
import app.home4.withStep
import app.home4.TutorialsCallbacks
import navigation2.CapturedHandler as SignUpLambda
import navigation2.CapturedHandler as MembershipActionHandler
import navigation3.AlarmPreviewRoute
import navigation3.CharacterProfileRoute
import navigation3.ChatRoomRoute
import navigation3.EpisodeListRoute
import navigation3.InventoryRoute
import navigation3.NavigationRoute
import navigation3.PlayEpisodeRoute
import navigation2.CapturedHandler as InviteNavResultHandler
import app.purchase.ClickJoinButton
import app.signup.character.SignUpCharacter
import app.signup2.Complete
import app.signup2.InProgress
import app.signup2.PresetSelected
import app.signup2.ProfileImageSelection
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.monetize.model.Membership
import effects.MediaPlayerDisposable
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import media.MediaPlayerHolder
import signupaction.BooleanAction
import id.Gender
import signupaction.MotionAction
import id.RunMotion
import app.events.ActionDone

// Shared implementation of several single-argument lambdas; [kind] selects the body and [captured] holds its captured value.
public class ActionHandler(public val captured: Any?, public val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 9 builds its descriptor with buildSerialDescriptor, an internal serialization API,
     * which is why the opt-in is needed here.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 21 have their own bodies. Any other kind falls to the last branch, which
        // wraps an Int argument in an IntEvent for the captured handler.
        when (kind) {
            // Maps each navigation route to the matching navigation action and passes it to the
            // captured callback. Chat room and alarm preview actions always get false for their
            // boolean flag.
            0 -> {
                val route = input as NavigationRoute
                val callback = captured as NavigationCallback
                when (route) {
                    is ChatRoomRoute -> callback.invoke(ToChatRoom(route.chatRoomId, false))
                    is EpisodeListRoute -> callback.invoke(MoveToCharacterEpisodes(route.characterId))
                    is InventoryRoute -> callback.invoke(ToGachaInventory(route.characterId))
                    is CharacterProfileRoute -> callback.invoke(ToCharacterProfile(route.characterId))
                    is PlayEpisodeRoute -> callback.invoke(ToPlayEpisode(route.episode, route.episodeQueryParams))
                    is AlarmPreviewRoute -> callback.invoke(ToAlarmPreview(route.characterId, false))
                }
                return Unit
            }
            // Configures navigation like a top-level tab switch. It pops the back stack up to the
            // graph's start destination while saving the popped state, keeps a single copy of the
            // target on top, and restores any state saved for it earlier.
            1 -> {
                val builder = input as NavOptionsBuilder
                val navController = captured as NavController
                builder.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }
            // Wraps the boolean in a BooleanAction and hands it to the captured handler.
            2 -> {
                (captured as ActionDispatcher2).invoke(BooleanAction(input as Boolean))
                return Unit
            }
            // Sets the node's Compose test tag to the destination's name.
            3 -> {
                (input as SemanticsPropertyReceiver).testTag = (captured as TopLevelDestination).name
                return Unit
            }
            // Starts the submit work in the view model's scope, so it is cancelled with the view
            // model and not with the caller.
            4 -> {
                val value = input as Boolean
                val viewModel = captured as HomeViewModel
                viewModel.viewModelScope.launch(block = SubmitContinuation(value, viewModel, null))
                return Unit
            }
            // Ignores the argument and returns the captured WebView itself.
            5 -> {
                return captured as WebView
            }
            // Ignores the argument and wraps the captured player holder in a new
            // MediaPlayerDisposable on every call.
            6 -> {
                return MediaPlayerDisposable(captured as MediaPlayerHolder, 15)
            }
            // Logs the photo step, then moves an in-progress sign-up to a Complete step that
            // carries the chosen image. If the current page is not InProgress, only the event is
            // sent.
            7 -> {
                val selection = input as ProfileImageSelection
                TrackingManager.dispatchEvent(SignUpNicknameEvent("signup_photo"), null)
                val viewModel = captured as SignUpViewModel
                val page = viewModel.currentPage as? InProgress
                if (page != null) {
                    val complete = Complete(page.character, page.nickname, page.age, selection)
                    val uiState = viewModel.uiState
                    // Retries compareAndSet until the step is applied to the latest state value,
                    // so a concurrent change to other fields is not overwritten.
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(value, value.withStep(complete)))
                }
                return Unit
            }
            // Marks validation as debouncing and restarts validation for the new nickname.
            8 -> {
                val nickname = input as String
                val viewModel = captured as NicknameViewModel
                val validationState = viewModel.validationState
                do {
                    val value = validationState.value
                } while (!validationState.compareAndSet(value, InputValidationResult.ON_DEBOUNCE))
                // The previous validation job is cancelled before the new one is stored, so only
                // the job for the latest nickname is kept.
                viewModel.validationJob?.cancel(null)
                viewModel.validationJob =
                    viewModel.viewModelScope.launch(block = NicknameValidationCoroutine(viewModel, nickname, null))
                return Unit
            }
            // Describes a polymorphic value as two elements: a string type name, and a contextual
            // value whose serial name embeds the base class name. For example, base class Animal
            // gives kotlinx.serialization.Polymorphic<Animal>. A base class without a simple name
            // puts the text null there.
            9 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val serializer = captured as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                return Unit
            }
            10 -> {
                val error = input as ServiceError.BillingError
                val order = captured as OrderRequest
                // Only BillingError.Result produces a failure event; other billing errors are
                // ignored.
                if (error is ServiceError.BillingError.Result) {
                    val productType = order.productType
                    val itemName = order.itemName
                    val event: AnalyticsEvent
                    // One-time products map to PurchaseFailEvent, and subscriptions map to
                    // MembershipSubscribeFail with the product key. Any other product type throws
                    // IllegalArgumentException with that type as its message.
                    if (productType == "inapp") {
                        event = PurchaseFailEvent(itemName, error.responseCode.toString(), error.debugMessage)
                    } else {
                        if (productType != "subs") {
                            throw IllegalArgumentException(productType)
                        }
                        event = MembershipSubscribeFail(
                            order.productKey,
                            itemName,
                            error.responseCode.toString(),
                            error.debugMessage
                        )
                    }
                    TrackingManager.dispatchEvent(event, null)
                }
                return Unit
            }
            // Converts the domain gender into a Gender action for the captured handler.
            11 -> {
                (captured as SignUpLambda).invoke(Gender(input as SignUpInfo.Gender))
                return Unit
            }
            // Replaces the tutorial state with the chosen preset's id and thumbnail, whatever the
            // previous value was.
            12 -> {
                val preset = input as ProfileImagePresetState
                val callbacks = captured as TutorialsCallbacks
                val presetProfileId = preset.id
                val thumbnailUrl = preset.thumbnailUrl
                val state = callbacks.state
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, PresetSelected(presetProfileId, thumbnailUrl)))
                return Unit
            }
            // Starts a Live2D motion only for RunMotion actions whose character model path and
            // message emotion are both non-null. Everything else is ignored.
            13 -> {
                val action = input as MotionAction
                val character = captured as SignUpCharacter
                if (action is RunMotion) {
                    val live2dPath = character.live2dPath
                    if (live2dPath != null) {
                        val emotion = action.message.emotion
                        if (emotion != null) {
                            JniBridgeJava.nativeStartActionMotion(live2dPath, emotion)
                        }
                    }
                }
                return Unit
            }
            // Sends a MoveToChatRoom action for the given string to the captured handler.
            14 -> {
                (captured as InviteNavResultHandler).invoke(MoveToChatRoom(input as String))
                return Unit
            }
            // Formats one element as its name, a colon and its serial name. For example, element 0
            // named id with a String descriptor gives "id: kotlin.String". An index outside the
            // element range throws.
            15 -> {
                val index = input as Int
                val descriptor = captured as SerialDescriptorImpl
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            // No-op branch that always returns Unit.
            16 -> {
                return Unit
            }
            // Same formatting as kind 15, for plugin-generated descriptors.
            17 -> {
                val index = input as Int
                val descriptor = captured as PluginGeneratedSerialDescriptor
                return descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Declares the triple's elements in this order, so first, second and third get indices
            // 0, 1 and 2.
            18 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            // Clears the billing manager's in-progress purchase flag; the argument is ignored.
            19 -> {
                (captured as BillingManager).purchaseJobInProgress.set(false)
                return Unit
            }
            // Wraps the subscription in a ClickJoinButton action for the captured handler.
            20 -> {
                (captured as MembershipActionHandler).invoke(ClickJoinButton(input as Membership.Subscription))
                return Unit
            }
            // Turns each comment action into an ActionDone event on the feed view model. Dismiss
            // and report are matched by equality and blocking by type; any other action sends
            // nothing.
            21 -> {
                val action = input as CommentAction
                val viewModel = captured as FeedViewModel
                if (action == DismissAction) {
                    viewModel.sendEvent(ActionDone(DismissEvent))
                } else if (action is UserBlocked) {
                    viewModel.sendEvent(ActionDone(UserBlockedEvent(action.userVisibleId)))
                } else if (action == ReportAction) {
                    viewModel.sendEvent(ActionDone(ReportEvent))
                }
                return Unit
            }
            else -> {
                (captured as ActionDispatcher).invoke(IntEvent(input as Int))
                return Unit
            }
        }
    }
}
