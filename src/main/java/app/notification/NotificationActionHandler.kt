/*
 * Packs the callbacks for several unrelated features into one function object: notification
 * builder setup, alarm-sheet actions, chat-room electric panel actions, comment reporting, comment
 * list rendering, annotated text taps and the daily bonus button. Each instance holds five untyped
 * captured slots plus a kind code, and invoke casts its argument and those slots to the types that
 * kind expects. Nothing is checked when an instance is created, so a caller must put the right
 * value in each slot its kind reads.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmTtsViewModel
import app.alarm.CloseSheet
import app.alarm.DeleteAlarm
import app.alarm.OpenShop
import app.alarm.PlayPreview
import alarm.tts2.PurchaseTts
import app.alarm.SaveAlarm
import alarm.tts2.ScheduleAction
import alarm.tts2.ScrollTimePicker
import alarm.tts2.SelectCharacter
import alarm.tts2.SelectDayOfWeek
import alarm.tts2.SelectTts
import app.alarmsheet.AlarmSheetController
import app.alarmsheet.AlarmSheetLambda
import app.analytics.event.ClickGetDailyBonusEvent
import app.events.LikeEvent
import app.analytics.event.ViewStoreMainEvent
import app.analytics.event.ViewStoreMainSource
import app.chat3.ChatRoomViewModel
import app.avatar.state.ChatRoomScreenState
import app.chatroom.Electrics
import app.callbacks.CommentIdReference
import app.comments.CommentListItem
import app.callbacks.PostActionHandler
import app.common.CommentNavHandler
import app.comments2.CommentsViewModel
import app.destination.StoreDestination
import app.electric.ChargeElectric
import app.electric.ElectricAction
import app.electric.ElectricPanelAction
import app.electric.LikeCharacter
import app.electric.OpenStore
import useraction.SelectElectric
import app.electric.WatchElectricAd
import app.events.Action
import app.events.UserAction
import app.home3.HomeViewModel
import app.navigation.NavResultHandler
import alertdialog.ReportDialogItem
import app.reward.DailyBonusAction
import app.routing.AlarmNavigator
import app.ui.compose2.ScreenLambda
import app.shop.ShopRoute
import app.analytics2.TrackingManager
import app.ui.common.showToast
import com.prinovio.loki.R
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.notification.LokiFirebaseMessagingService
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Shared callback: [kind] selects the behaviour and what the captured values mean.
class NotificationActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Builds the kind 2 callback; the slot order differs from the parameter order, with
     * openReportDialog stored in fourth and text in fifth, because kind 2 reads them from those
     * slots.
     */
    constructor(
        viewModel: CommentsViewModel,
        comment: CommentIdReference,
        context: Context,
        text: String,
        openReportDialog: MutableState<*>
    ) : this(viewModel, comment, context, openReportDialog, text, 2)

    /**
     * Kinds 0 to 5 have their own branches and every other value falls to the last branch. Each
     * branch casts p1 and the slots it reads, so a wrong type throws ClassCastException instead of
     * being ignored.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // First to fourth are cast before the dispatch, so every kind 5 instance needs them,
            // while fifth is read only for CloseSheet and PurchaseTts; any other ScheduleAction
            // throws.
            5 -> {
                val action = p1 as ScheduleAction
                val scope = second as CoroutineScope
                val navigator = third as AlarmNavigator
                val sheetState = fourth as N.c0_2
                val viewModel = first as AlarmTtsViewModel
                when (action) {
                    SaveAlarm -> viewModel.saveAlarm()
                    DeleteAlarm -> viewModel.deleteAlarm()
                    CloseSheet -> {
                        val sheetController = fifth as AlarmSheetController
                        // Closing runs in a coroutine on the captured scope, so invoke returns
                        // before the sheet has closed.
                        scope.launch {
                            sheetController.close(sheetState)
                        }
                    }
                    OpenShop -> navigator.invoke(ShopRoute)
                    PlayPreview -> viewModel.playPreview()
                    is SelectTts -> viewModel.selectTts(action.product)
                    is ScrollTimePicker -> viewModel.updateTime(action.periods, action.hour, action.minute)
                    is SelectDayOfWeek -> viewModel.selectDayOfWeek(action.day, action.checked, false)
                    is SelectCharacter -> viewModel.selectCharacter(action.character)
                    is PurchaseTts -> {
                        val sheetController = fifth as AlarmSheetController
                        viewModel.purchaseTts(action.product, AlarmSheetLambda(sheetController, 2))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Records the chosen reason against the comment's id, sets the dialog state to null,
            // then shows the captured text as a toast.
            2 -> {
                val report = p1 as ReportDialogItem
                val comment = second as CommentIdReference
                val context = third as Context
                val text = fifth as String
                val openReportDialog = fourth as MutableState<Any?>
                val id = comment.id
                val viewModel = first as CommentsViewModel
                val reason = report.reason
                viewModel.completeComment(id, reason)
                openReportDialog.value = null
                showToast(context, text)
            }
            // LikeCharacter is checked first; every other action must be an ElectricAction or the
            // call throws. LikeCharacter and ChargeElectric both do nothing when the screen state
            // has no character.
            1 -> {
                val events = p1 as ElectricPanelAction
                val viewModel = first as ChatRoomScreenState
                val navHandler = third as NavResultHandler
                val scope = fourth as CoroutineScope
                val userInfo = fifth as State<User?>
                val stateField = second as ChatRoomViewModel
                val viewCharacter = viewModel.character
                if (events == LikeCharacter) {
                    if (viewCharacter != null) {
                        TrackingManager.dispatchEvent(
                            LikeEvent(viewCharacter.characterId, viewCharacter.characterName, viewModel.chatRoomId),
                            null
                        )
                        stateField.launchChatWithCharacter()
                        // History loads on the captured scope after launchChatWithCharacter has
                        // run, and onUserAction is called without waiting for it.
                        scope.launch {
                            stateField.loadChatHistory()
                        }
                        stateField.onUserAction(Action)
                    }
                } else {
                    if (events !is ElectricAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (events == WatchElectricAd) {
                        // Ad requests run in the view model's own scope, which lasts as long as
                        // the ViewModel rather than the caller's scope.
                        stateField.viewModelScope.launch {
                            stateField.onAdsRequested()
                        }
                    } else if (events is ChargeElectric) {
                        if (viewCharacter != null) {
                            val eventId = events.product.id
                            val characterId = viewCharacter.characterId
                            // Charges the product for the current character, then switches the
                            // selected target to Electrics.
                            stateField.chargeElectric(eventId, characterId)
                            stateField.onTargetSelected(Electrics)
                        }
                    } else if (events is SelectElectric) {
                        stateField.selectElectric(events.electric)
                    } else if (events == OpenStore) {
                        // The subscription flag is false when no user is loaded, because
                        // user?.subscription is then null.
                        val user = userInfo.value
                        TrackingManager.dispatchEvent(
                            ViewStoreMainEvent(ViewStoreMainSource.Chatroom, user?.subscription != null),
                            null
                        )
                        navHandler.invoke(StoreDestination)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                val scope = p1 as LazyListScope
                val comments = first as ImmutableList<CommentIdReference>
                val expandedParentIds = third as ImmutableList<*>
                val postActionHandler = fourth as PostActionHandler
                val navHandler = fifth as CommentNavHandler
                val currentUser = second as User
                // A lazy list rejects two items with the same key, so duplicate ids are dropped
                // first; distinctBy keeps the first occurrence, turning ids [4, 7, 4] into [4, 7].
                val distinctComments = comments
                    .distinctBy { it.id }
                scope.items(distinctComments, key = { it.id }) { comment ->
                    CommentListItem(
                        comment = comment,
                        currentUser = currentUser,
                        expandedParentIds = expandedParentIds,
                        postActionHandler = postActionHandler,
                        navHandler = navHandler
                    )
                }
            }
            // Fills a NotificationCompat builder from a NotificationData, the service (for the
            // colour), a PendingIntent, an optional large icon and a chat room id string.
            0 -> {
                val builder = p1 as NotificationCompat.Builder
                builder.setSmallIcon(R.drawable.ic_notification)
                val data = first as NotificationData
                builder.setContentTitle(data.title)
                builder.setColor((second as LokiFirebaseMessagingService).getColor(R.color.color_notification_title_text))
                builder.setContentText(data.message)
                builder.setContentIntent(third as PendingIntent)
                val bundle = Bundle()
                // The chat room id goes in as an int extra: "42" becomes 42, while null or a
                // non-numeric string such as "abc" becomes -1.
                val chatRoomId = fifth as String?
                bundle.putInt(
                    "notification_chat_room_id",
                    chatRoomId?.toIntOrNull() ?: -1
                )
                builder.setExtras(bundle)
                builder.setLargeIcon(fourth as Bitmap?)
                // 2 is NotificationCompat.PRIORITY_MAX; auto-cancel removes the notification once
                // it is tapped.
                builder.setPriority(2)
                builder.setAutoCancel(true)
            }
            // p1 is a character offset. When the flag in first is set, the expanded state becomes
            // true and the optional callback in second runs; otherwise the offset is looked up as
            // a link.
            4 -> {
                val intValue = p1 as Int
                val state = first as Ref.BooleanRef
                val expanded = third as MutableState<Boolean>
                val expandedText = fourth as MutableState<*>
                if (state.element) {
                    expanded.value = true
                    val callback = second as (() -> Unit)?
                    callback?.invoke()
                } else {
                    // Uses only the first tag_link annotation at the offset; for a link over
                    // characters 10 to 20, an offset of 15 passes its item string to the callback
                    // in fifth, while an offset outside every link does nothing.
                    val range = (expandedText.value as AnnotatedString)
                        .getStringAnnotations("tag_link", intValue, intValue)
                        .firstOrNull()
                    if (range != null) {
                        val callback = fifth as ((String) -> Unit)?
                        callback?.invoke(range.item)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 5 lands here. When enabled, an ad is shown for the user
                // id held in fourth with a callback built from the view model, ref and action;
                // otherwise the action must be a DailyBonusAction, whose click is logged before
                // the reward is requested.
                val enabled = p1 as Boolean
                val activity = second as ComponentActivity
                val action = third as UserAction
                val userId = fourth as MutableState<*>
                val ref = fifth as kotlin.jvm.internal.A_2
                val home = first as HomeViewModel
                if (enabled) {
                    val adManager = home.adManager
                    val userIdValue = userId.value as String
                    val adUnit = "YOUR_AD_UNIT_ID"
                    val callback = ScreenLambda(home, ref, action, 18)
                    adManager.show(activity, adUnit, userIdValue, "user_daily_reward", callback)
                } else {
                    val bonus = action as DailyBonusAction
                    TrackingManager.dispatchEvent(ClickGetDailyBonusEvent(bonus.id, bonus.amount), null)
                    // receiveReward runs in the HomeViewModel's scope, so it is not tied to the
                    // caller's lifetime.
                    home.viewModelScope.launch {
                        home.receiveReward()
                    }
                }
            }
        }
    }
}
