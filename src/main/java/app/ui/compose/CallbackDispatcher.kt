/*
 * Packs many zero-argument UI callbacks into one class. The caller builds it with a kind number
 * and up to two captured values, and invoke casts those values back to the types that kind expects
 * before calling the handler, view model or state they hold. Most kinds forward a value and return
 * Unit. Kind 7 returns a Boolean and kind 16 returns a voice name or null, so callers of those
 * kinds must read the result. Kinds 20, 25 and 26 start coroutines and return without waiting for
 * them.
 */
package app.ui.compose

import Fe.C_2
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.alert.Throttle
import app.analytics2.TrackingManager
import app.analytics.event.ClickLive2DEvent
import app.analytics.event.StoreEntryPoint
import app.analytics.event.ViewStoreMainEvent
import app.avatar.state.ContentState
import app.avatar.state.LinkState
import app.avatar.state.Live2dState
import app.avatar.state.Live2dViewState
import app.base.CloseEvent
import app.callbacks.AwaitHiddenState
import app.callbacks.ClearChatRoomContinuation
import app.chat.ChatMessages
import app.chat.EvaluationLabelModel
import app.chat.ImageChatItem
import app.chat.ScenarioTriggerMessage
import app.chatroom.ChatRoomDialogState
import app.chat3.ChatRoomViewModel
import app.comment.action.UserProfileClick
import app.comments.ParentComment
import app.content.action.OpenEpisode
import app.content.action.OpenImage
import app.core.TtsPlayer
import app.detail.action.OpenDetail
import app.detail.state.DetailScreenState
import app.feed.ActionKind
import app.feed.PostItemUiState
import app.gacha.action.ShowStore
import app.gacha.draw.ClickFreeDraw
import gacha.state2.GachaInventoryScreenState
import app.home.model.BannerItem
import app.home.model.HomeItem
import app.comments2.CompleteCommentContinuation
import app.post.PostViewModel
import app.profile.ActionDispatcher
import app.profile.ItemCallback
import app.ui.callback.ContentClickHandler
import app.ui2.EventHandler
import app.ui2.MessageHandler
import com.prinovio.loki.R
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.monetize.model.Electric
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Zero-argument callback that runs one of several UI actions, selected by [kind],
 * on the captured [first] and [second] values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Nothing is checked at construction, so the casts in each branch hold only if the caller
     * paired the kind with values of the matching types; otherwise ClassCastException is thrown
     * here, at click time.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onGemsClicked = first as (Int) -> Unit
                onGemsClicked(second as Int)
            }

            1 -> {
                val dispatcher = first as ActionDispatcher
                val screenState = second as DetailScreenState
                // The target is read from the screen state when the click happens, not when the
                // callback was built.
                dispatcher.invoke(OpenDetail(screenState.content.target))
            }

            2 -> {
                val multipleEventsCutter = first as Throttle
                val onClick = second as () -> Any?
                // Only clicks that arrive after the interval are forwarded; the time is always recorded.
                if (System.currentTimeMillis() - multipleEventsCutter.lastClickTime >= multipleEventsCutter.intervalMillis) {
                    onClick()
                }
                // Because lastClickTime is updated even for dropped clicks, steady rapid taps keep
                // being dropped. Example with a 500 ms interval: last click 1000, tap at 1300 is
                // 300 ms later and dropped, and the stored time moves to 1300, so a tap at 1700 is
                // dropped too.
                multipleEventsCutter.lastClickTime = System.currentTimeMillis()
            }

            3 -> {
                val onCopyId = first as (String) -> Unit
                onCopyId(second as String)
            }

            4 -> {
                val callback = first as EventHandler
                val state = second as LinkState
                // Uri.parse does not validate the string, so a malformed url still reaches the
                // handler as a Uri.
                callback.invoke(Uri.parse(state.url))
            }

            5 -> {
                val callback = first as ItemCallback
                callback.invoke(second as EvaluationLabelModel)
            }

            6 -> {
                val onDismissRequest = second as () -> Any?
                val state = first as ChatRoomDialogState
                state.selection.k(df.h_2.b)
                // The selection is changed before onDismissRequest runs, so the dismiss handler
                // already sees the updated dialog state.
                onDismissRequest()
            }

            7 -> {
                val evaluateDescription = first as State<String>
                val selectedLabels = second as State<Collection<*>>
                // Returns a Boolean instead of Unit: true when the description has non-whitespace
                // text or at least one label is selected. A description of two spaces with one
                // label gives true; blank with no labels gives false.
                return !evaluateDescription.value.isBlank() || !selectedLabels.value.isEmpty()
            }

            8 -> {
                val ttsPlayer = first as TtsPlayer
                ttsPlayer.stop()
                val viewModel = second as ChatRoomViewModel
                // The chat UI state must be ChatMessages at click time; any other state type makes
                // this cast throw.
                val messages = viewModel.uiState.value as ChatMessages
                val imageItems = ArrayList<ImageChatItem>()
                for (element in messages.items) {
                    if (element is ImageChatItem) {
                        imageItems.add(element)
                    }
                }
                val mediumUrls = ArrayList<String>()
                for (item in imageItems) {
                    // Keeps message order and skips items whose image chat, asset or medium URL is
                    // null, so three image items with one missing asset yield two URLs.
                    val mediumUrl = item.imageChat?.asset?.mediumUrl
                    if (mediumUrl != null) {
                        mediumUrls.add(mediumUrl)
                    }
                }
                // The whole list replaces the previous value; a chat with no images publishes an
                // empty list.
                viewModel.imageUrls.update { mediumUrls.toList() }
            }

            9 -> {
                val state = first as Live2dViewState
                val isInInteractionMode = second as State<Boolean>
                // The click is tracked only in interaction mode and only when an interaction is
                // set; otherwise this kind does nothing.
                if (isInInteractionMode.value) {
                    val interaction = state.interaction
                    if (interaction != null) {
                        TrackingManager.track(ClickLive2DEvent(state.characterId, interaction.part, interaction.motion), null)
                    }
                }
            }

            10 -> {
                val context: Context = first as ComponentActivity
                // The string comes from the activity's resources, so its current locale applies;
                // the close event is sent only after C_2.j0 returns.
                val message = context.getString(R.string.understand_3000)
                C_2.j0(context, message)
                (second as ChatRoomViewModel).onAction(CloseEvent)
            }

            11 -> {
                val onClick = first as (Electric) -> Unit
                onClick(second as Electric)
            }

            12 -> {
                val callback = first as ContentClickHandler
                callback.invoke(OpenEpisode(second as Episode))
            }

            13 -> {
                val callback = first as ContentClickHandler
                val asset = second as Asset
                callback.invoke(OpenImage(asset.mediumUrl))
            }

            14 -> {
                val callback = first as MessageHandler
                val inputState = second as MutableState<String>
                // The text is read and sent before the field is cleared; swapping these two lines
                // would send an empty string.
                callback.invoke(inputState.value)
                inputState.value = ""
            }

            15 -> {
                val callback = first as MessageHandler
                val rapportReset = second as State<Boolean>
                // The flag is read when the callback runs, so the current value is sent.
                callback.invoke(rapportReset.value)
            }

            16 -> {
                val state = first as Live2dState
                for (name in (state as ContentState).voiceNames) {
                    // Both sides are lowercased with Locale.ROOT, so the match does not depend on
                    // the device locale. Selected "alice" matches "Alice" and the voice's own
                    // casing "Alice" is returned. A null selection never matches. With names
                    // differing only in case, the first in voiceNames wins.
                    val lowered = name.lowercase(Locale.ROOT)
                    val selectedTts = second as String?
                    if (lowered == selectedTts?.lowercase(Locale.ROOT)) {
                        return name
                    }
                }
                // No voice matched the selection.
                return null
            }

            17 -> {
                val onPlayClick = first as (ScenarioTriggerMessage) -> Unit
                onPlayClick(second as ScenarioTriggerMessage)
            }

            18 -> {
                val item = second as BannerItem
                // A null callback makes this kind a no-op; only the banner's link is passed, not
                // the item.
                val callback = first as ((Any?) -> Unit)?
                if (callback != null) {
                    callback(item.link)
                }
            }

            19 -> {
                val item = second as HomeItem
                // Same null handling as kind 18, but the whole item is passed.
                val callback = first as ((HomeItem) -> Unit)?
                if (callback != null) {
                    callback(item)
                }
            }

            20 -> {
                val scope = first as CoroutineScope
                val state = second as x.u_2
                // The coroutine is only started here; invoke returns Unit before AwaitHiddenState
                // runs, and the work lives as long as the given scope.
                scope.launch(block = AwaitHiddenState(state, null) as suspend CoroutineScope.() -> Unit)
            }

            21 -> {
                val callback = first as ItemCallback
                // Only the comment's text is passed on, not the ParentComment.
                callback.invoke((second as ParentComment).text)
            }

            22 -> {
                val haptic = first as HapticFeedback
                val onClick = second as () -> Any?
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // The long-press haptic is requested before onClick runs.
                onClick()
            }

            23 -> {
                val suggestionText = first as String
                val postComment = second as MutableState<TextFieldValue>
                val selection = postComment.value.selection
                val text = postComment.value.text
                // Replaces the selected range with the suggestion and puts the cursor after it.
                val newText = text.take(selection.start) + suggestionText + text.takeLast(text.length - selection.end)
                // Example: text "hello world", selection 6..11, suggestion "there". take(6) is
                // "hello ", takeLast(0) is empty, the new text is "hello there" and the cursor is
                // 6 + 5 = 11. A collapsed selection at 3 inserts at 3 and removes nothing.
                val cursor = suggestionText.length + selection.start
                // copy keeps the other fields of the current value; the collapsed range leaves no
                // text selected.
                postComment.value = postComment.value.copy(text = newText, selection = TextRange(cursor, cursor))
            }

            24 -> {
                val profileClick = first as UserProfileClick
                val openUserReportDialog = second as MutableState<Any?>
                // The whole comment is stored in the dialog state, so whoever reads that state
                // gets the comment the click was on.
                openUserReportDialog.value = profileClick.comment
            }

            25 -> {
                val viewModel = first as PostViewModel
                val comment = (second as UserProfileClick).comment
                val userId = comment.author().userId
                val visibleUserId = comment.author().visibleUserId
                // Both ids are read before launch, so the coroutine uses the click-time values; it
                // runs in viewModelScope and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = CompleteCommentContinuation(viewModel, userId, visibleUserId, null) as suspend CoroutineScope.() -> Unit,
                )
            }

            26 -> {
                val scope = first as CoroutineScope
                val dispatcher = second as CallbackDispatcher
                // The dispatcher from second is handed to the continuation as it is; invoke
                // returns before the coroutine runs.
                scope.launch(block = ClearChatRoomContinuation(dispatcher, null) as suspend CoroutineScope.() -> Unit)
            }

            27 -> {
                val screenState = first as GachaInventoryScreenState
                val callback = second as GachaScreenCallback
                TrackingManager.track(ViewStoreMainEvent(StoreEntryPoint.GachaTab, screenState.entryId), null)
                // The store view is tracked with the gacha tab entry point before ShowStore is
                // dispatched.
                callback.invoke(ShowStore)
            }

            28 -> {
                val dispatcher = first as ActionDispatcher
                dispatcher.invoke(ClickFreeDraw(second as MisaTraOption))
            }

            else -> {
                val onAction = first as (ActionKind) -> Unit
                val state = second as PostItemUiState
                // Every kind not matched above lands here. It reports DISLIKED when the post is
                // disliked and LIKED otherwise.
                onAction(if (state.isDisliked) ActionKind.DISLIKED else ActionKind.LIKED)
            }
        }
        // Branches that do not return early yield Unit; only kinds 7 and 16 return other values.
        return Unit
    }
}
