/*
 * Runs one pointer-input handler as a coroutine, with the scope itself acting as the Continuation
 * that finishes the handler; finishing unregisters the scope from the owner before resuming the
 * caller. awaitPass parks the handler with the pass it wants. withTimeout races a timer, launched
 * in the owner's scope, against the block and fails the parked continuation when time runs out.
 * Density and size conversions read the owner's values.
 */
package app.input

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PointerInputScopeImpl(
    owner: DensityOwner,
    val delegateContinuation: Continuation<Unit>
) : DensityOwner by owner, PointerInputScope, Continuation<Unit> {
    /**
     * Set by awaitPass. It is resumed from outside with the reached pass, or by the timeout with a
     * failure.
     */
    var passContinuation: Continuation<PointerEventPass>? = null
    val owner = owner
    val densityDelegate: DensityOwner = owner
    var pass: PointerEventPass = PointerEventPass.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Unregisters under the pointerInputs monitor, then forwards the handler's result to the
     * caller.
     */
    override fun resumeWith(result: Result<Unit>) {
        synchronized(owner.pointerInputs) {
            this.owner.pointerInputs.remove(this)
        }
        delegateContinuation.resumeWith(result)
    }

    /**
     * Gives, per axis, half of how far the minimum touch target exceeds the bounds, floored at 0.
     * For example, a 48x48 px target with 40x60 bounds gives (4, 0).
     */
    fun getSize(): Size {
        val touchTargetSize =
            this.owner.toSize(this.owner.rootCoordinator().viewConfiguration.minimumTouchTargetSize)
        val boundsSize = this.owner.boundsSize
        return Size(
            maxOf(
                0.0f,
                (touchTargetSize.width - boundsSize.width) / 2.0f
            ), maxOf(
                0.0f,
                (touchTargetSize.height - boundsSize.height) / 2.0f
            )
        )
    }

    fun getViewConfiguration(): ViewConfiguration {
        return this.owner.rootCoordinator().viewConfiguration
    }

    suspend fun awaitPass(pass: PointerEventPass): PointerEventPass {
        return suspendCancellableCoroutine { cont ->
            this.pass = pass
            this.passContinuation = cont
        }
    }

    /**
     * A non-positive time fails the parked pass at once. Either way, the timer is cancelled when
     * the block returns or throws.
     */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerInputScope.() -> T): T {
        if (timeMillis <= 0) {
            passContinuation?.resumeWith(
                Result.failure(
                    PointerEventTimeoutCancellationException(
                        timeMillis
                    )
                )
            )
        }
        // Fails the pending pass once the time is up.
        val sub = owner.coroutineScope.launch {
            delay(timeMillis)
            passContinuation?.resumeWith(
                Result.failure(
                    PointerEventTimeoutCancellationException(
                        timeMillis
                    )
                )
            )
        }
        val result: T
        try {
            result = this.block()
        } catch (throwable: Throwable) {
            sub.cancel(CancelTimeoutCancellationException)
            throw throwable
        }
        sub.cancel(CancelTimeoutCancellationException)
        return result
    }

    /**
     * Only the timeout exception becomes null; any other failure propagates.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerInputScope.() -> T
    ): T? {
        return try {
            withTimeout(timeMillis, block)
        } catch (_: PointerEventTimeoutCancellationException) {
            null
        }
    }

    /**
     * For example, at density 2.0, 30 px becomes 15 dp, and toPx turns it back into 30 px.
     */
    override fun toDp(px: Float): Dp {
        return Dp(px / this.owner.density)
    }

    override fun toPx(dp: Dp): Float {
        return this.owner.density * dp.value
    }

    override fun toSp(px: Float): TextUnit {
        return this.owner.toSp(px)
    }

    override fun getFontScale(): Float {
        return this.owner.fontScale
    }

    override fun getDensity(): Float {
        return this.owner.density
    }
}
