/*
 * A single FlowCollector whose behaviour is chosen by an integer kind, with source holding the
 * object that the chosen branch acts on. Each emitted value is cast to the type its kind expects
 * and routed to that object. State flows and Compose states are overwritten, channels receive the
 * value, a tracker records it on the IO dispatcher, and purchase results drive store or membership
 * updates. A kind paired with a source of the wrong type throws ClassCastException on the first
 * emit.
 */
package app.profile

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.animation.AnimatedFloat
import app.billing.PackageType
import app.callbacks.PostActionHandler
import app.comment.action.LoadMore
import app.controls.ControlHolder
import app.dispatch.EventDispatcher
import app.input.Api34Handwriting
import app.input.ImeController
import app.items.ItemSnapshot
import app.items.ItemStore
import app.membership2.MembershipViewModel
import app.membership.MembershipViewModelState
import app.pageevents.LoadStates
import app.pageevents.PageEvent
import app.pageevents.PageEventSender
import app.pagingui.PagedItems
import app.purchase.PurchasePending
import app.purchase2.PurchaseResult
import app.purchase2.PurchaseSuccess
import app.messaging.TopicOperationQueue
import app.settings.SwitchChange
import app.store.StoreViewModel
import app.topics.TopicHandler
import app.tracking.EventTracker
import app.tracking.RecordEventTask
import app.tracking.TrackedEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ResultCollector(val source: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Channel-only constructor; kind 10 makes every emitted value a plain suspending send into
     * this channel.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 10)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as BadgeInfo
                (source as HomeViewModel).badgeFlow.update { info }
            }
            1 ->
                (source as AnimatedFloat).state.floatValue = (value as Number).toFloat()
            2 -> {
                val controller = source as ImeController
                // Stylus handwriting is started only on API 34 and above; on older devices this
                // emit does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Handwriting.startStylusHandwriting(controller.inputMethodManager(), controller.view as View)
                }
            }
            3 -> {
                val pair = value as Pair<*, *>
                // Requests LoadMore only when the first number is exactly one below the second:
                // (9, 10) triggers it, while (8, 10) and (10, 10) do not.
                if ((pair.first as Number).toInt() == (pair.second as Number).toInt() - 1) {
                    (source as PostActionHandler).invoke(LoadMore)
                }
            }
            4 ->
                (source as (Any?) -> Any?).invoke(value)
            5 -> {
                val type = (value as TrackedEvent).type
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp is taken before the switch to the IO dispatcher, so it marks the
                // time of the emit, and emit suspends until the task finishes.
                withContext(Dispatchers.IO, RecordEventTask(source as EventTracker, type, currentTimeMillis, null))
            }
            6 -> {
                (source as State<suspend (Any?) -> Any?>).value.invoke(value)
            }
            7 -> {
                (source as ItemStore).latestItem.set(value as ItemSnapshot)
            }
            8 -> {
                // null values travel through the channel as the NULL marker
                (source as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            9 -> {
                forwardEmit(value as IndexedValue<*>)
            }
            10 -> {
                (source as SendChannel<Any?>).send(value)
            }
            11 -> {
                sendToChannel(value as PageEvent)
            }
            // trySend does not suspend; if the channel cannot take the value at that moment, the
            // value is not delivered and the failed result is ignored.
            12 ->
                (source as Channel<Unit>).trySend(value as Unit)
            13 -> {
                (source as PagedItems).loadState.value = value as LoadStates
            }
            14 ->
                (source as MutableIntState).intValue = (value as Number).toInt()
            15 -> {
                val enabled = value as Boolean
                val change = SwitchChange(enabled, 2)
                ((source as ControlHolder).target as EventDispatcher).dispatch(change)
            }
            // A success with an order id confirms only when the selected package is
            // SPECIAL_PACKAGE and otherwise clears the selection. A success without an order id
            // confirms. Any non-success result clears the selection.
            16 -> {
                val result = value as PurchaseResult
                val store = source as StoreViewModel
                if (result is PurchaseSuccess) {
                    if (result.purchase.orderId != null) {
                        if (store.selectedPackage?.second == PackageType.SPECIAL_PACKAGE) {
                            store.confirmPurchase()
                        } else {
                            store.selectedPackage = null
                        }
                    } else {
                        store.confirmPurchase()
                    }
                } else {
                    store.selectedPackage = null
                }
            }
            else -> {
                handleUserResult(value as PurchaseResult)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun forwardEmit(value: IndexedValue<*>) {
        val queue = source as TopicOperationQueue
        (queue.updates as MutableSharedFlow<Any?>).emit(value)
        val handler = queue.handler as TopicHandler
        handler.handle(value)
    }

    /**
     * Page events sent after the receiving channel has closed are dropped without an exception
     * reaching the collector.
     */
    suspend fun sendToChannel(value: PageEvent) {
        try {
            val sender = source as PageEventSender
            sender.channel.send(value)
        } catch (e: ClosedSendChannelException) {
            // channel closed, ignore
        }
    }

    suspend fun handleUserResult(result: PurchaseResult) {
        val viewModel = source as MembershipViewModel
        // beginUpdate runs for every result. A success calls endUpdate only after fetchMe returns,
        // through handleServiceResult. A pending purchase leaves the update open. Any other result
        // ends it at once.
        viewModel.beginUpdate()
        when (result) {
            is PurchaseSuccess -> {
                val serviceResult = viewModel.meUseCase.fetchMe()
                handleServiceResult(serviceResult)
            }
            PurchasePending -> {
                // Keeps the current isLoading value and sets the second state field to true.
                viewModel.uiState.update { MembershipViewModelState(it.isLoading, true) }
            }
            else -> {
                viewModel.endUpdate()
            }
        }
    }

    private fun handleServiceResult(result: ServiceResult<*>) {
        val viewModel = source as MembershipViewModel
        when (result) {
            is ServiceResult.Success<*> -> {
                viewModel.endUpdate()
                // endUpdate has already run at this point, and membership is copied from the
                // fetched user only when isSuccess also reports true.
                if (result.isSuccess()) {
                    val user = result.data as User
                    viewModel.membership.update { user.membership }
                }
            }
            is ServiceResult.Failure<*> -> {
                viewModel.endUpdate()
            }
        }
    }
}
