package sessions

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import constraints.ShareState
import constraints.ShareType
import entries.ScopedEntry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Two-argument suspend callbacks that share one class; [caseId] picks the body.
 * Cases 0 and 1 ignore their arguments and run [secondArg] on the drag scope of
 * [firstArg]; the other cases work on the values they are called with.
 */
class SessionStoreCollector(
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        // Both cases share one body; the call arguments are ignored and only the constructor
        // values are used.
        0, 1 -> runOnDragScope()
        2 -> emitFirstUnsettled(first as FlowCollector<Any?>, second as Array<ShareState>)
        3 -> emitEmptyAfterError(first as FlowCollector<Any?>, second as Throwable)
        else -> replaceEntry(first as ScopedEntry, second as ScopedEntry)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runOnDragScope(): Any? {
        // The block's own result is dropped; this path always returns Unit.
        val block = secondArg as suspend (DragScope) -> Any?
        block((firstArg as DragHost).dragScope)
        return Unit
    }

    /**
     * Emits the first value that differs from [ShareType.NONE], or [ShareType.NONE]
     * when every value equals it.
     */
    private suspend fun emitFirstUnsettled(collector: FlowCollector<Any?>, values: Array<ShareState>): Any? {
        val settled = ShareType.NONE
        // For example, [NONE, A, B] emits A; an empty array or all-NONE values emit NONE.
        val result = values.firstOrNull { it != settled }
        collector.emit(result ?: settled)
        return Unit
    }

    /** Logs a failed read of the stored session data and emits empty preferences instead. */
    private suspend fun emitEmptyAfterError(collector: FlowCollector<Any?>, error: Throwable): Any? {
        // The error is logged and not rethrown, so the flow goes on with empty preferences instead
        // of failing.
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        collector.emit(emptyPreferences())
        return Unit
    }

    /** Cancels the job of the previous entry and hands back the new one. */
    private fun replaceEntry(previous: ScopedEntry, next: ScopedEntry): Any? {
        (previous.holder.job as Job).cancel(null)
        // The previous entry's job is cancelled before the new entry is returned.
        return next
    }
}
