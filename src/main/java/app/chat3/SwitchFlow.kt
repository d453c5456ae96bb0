/*
 * A Flow whose index chooses how the upstream is collected. Indices 0 to 4 wrap the downstream
 * collector in ChatRoomCollector, casting mode to ChatRoomViewModel. Index 8 re-collects the
 * upstream after failures, and index 10 emits true before collecting. Every other index wraps the
 * collector in MultiModeFlowCollector with a code of its own; for example, index 9 uses code 15.
 * The suppression is what allows calls to the library-internal catchImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat3

import app.feed.flow.MultiModeFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class SwitchFlow(
    val flow: Flow<Any?>,
    val mode: Any,
    val index: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            // The cast throws ClassCastException if mode is not a ChatRoomViewModel, for example
            // when ChatSyncLauncher passes index 9 with ImageUrlCollector::invoke.
            0 -> flow.collect(ChatRoomCollector(collector, mode as ChatRoomViewModel, 0))
            1 -> flow.collect(ChatRoomCollector(collector, mode as ChatRoomViewModel, 1))
            2 -> flow.collect(ChatRoomCollector(collector, mode as ChatRoomViewModel, 2))
            3 -> flow.collect(ChatRoomCollector(collector, mode as ChatRoomViewModel, 3))
            4 -> flow.collect(ChatRoomCollector(collector, mode as ChatRoomViewModel, 4))
            5 -> flow.collect(MultiModeFlowCollector(3, collector, mode))
            6 -> flow.collect(MultiModeFlowCollector(8, collector, mode))
            7 -> flow.collect(MultiModeFlowCollector(10, collector, mode))
            8 -> {
                // Re-collects the upstream for as long as the predicate accepts its failure.
                var attempt = 0L
                while (true) {
                    // catchImpl sends values into the collector and returns the upstream
                    // exception; null means normal completion, which ends collect.
                    val cause = flow.catchImpl(collector) ?: return
                    // The predicate gets the failure count, starting at 0: the first failure
                    // passes 0 and the second passes 1. When it returns false, the cause is
                    // rethrown.
                    if (!(mode as app.flow2.E_2).e(collector, cause, attempt)) {
                        throw cause
                    }
                    attempt++
                }
            }
            9 -> flow.collect(MultiModeFlowCollector(15, collector, mode))
            10 -> {
                // The initial value is emitted before the upstream is collected.
                val accumulator = Ref.ObjectRef<Any?>()
                accumulator.element = true
                collector.emit(accumulator.element)
                // The accumulator, holding true, is shared with the downstream collector so that
                // later emissions can read and replace it.
                flow.collect(hf.g_2(accumulator, mode, collector, 3))
            }
            11 -> flow.collect(MultiModeFlowCollector(22, collector, mode))
            12 -> flow.collect(MultiModeFlowCollector(24, collector, mode))
            else -> flow.collect(MultiModeFlowCollector(25, collector, mode))
        }
    }
}
