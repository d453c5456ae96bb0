/*
 * Each call performs one scroll session driven by flags on the owner. The pending flag and the
 * start-index ref are both handed to the step callback along with the scope. After every spring,
 * the loop checks the pending flag again, so a value set during that spring leads to a fresh
 * offset calculation. The fields restartRequested, pendingDelta, baseOffset and targetIndex link
 * this loop to the rest of the fling state.
 */
package motion

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import app.fling.FlingState
import callbacks.FlingEndLambda
import kotlin.jvm.internal.Ref
import stepping.FlingStepLambda

/**
 * Runs while the owner has a restart request: a pending request first computes
 * the offset still needed to reach the target index and springs towards it;
 * otherwise a closing spring animation runs unless a new request has come in.
 */
class FlingAnimationCoroutine(private val owner: PagerFlingState) {
    suspend fun run(scope: ScrollScope) {
        // The request is cleared before any animation starts, so a new request made while the
        // springs run is only seen by the check after the closing spring.
        if (!owner.restartRequested) return
        owner.restartRequested = false

        var startIndex = Ref.ObjectRef<Any?>()
        var pending = Ref.BooleanRef()
        pending.element = true

        while (true) {
            if (pending.element) {
                startIndex.element = owner.offsetInfo.currentIndex()
                val targetIndex = owner.targetIndex
                val info = owner.offsetInfo
                // For example, with item size 100, target index 3, current index 1, baseOffset 0
                // and scroll offset 40, the delta is 100 × 2 + 0 − 40 = 160. With no visible item,
                // only baseOffset minus the scroll offset remains.
                val firstItem = info.pager.listState.layoutInfo().visibleItems().firstOrNull() as FlingState?
                owner.pendingDelta = (firstItem?.size?.toFloat() ?: 0f) * (targetIndex - info.currentIndex()) +
                    owner.baseOffset - info.pager.listState.scrollOffset()
                pending.element = false

                val previous = Ref.FloatRef()
                previous.element = owner.scrollAnimation.value
                // The target is relative to the animation's current value, not absolute, so
                // earlier springs build up in the same state.
                val endValue = previous.element + owner.pendingDelta
                val anim = spring(stiffness = owner.stiffness, visibilityThreshold = 0.1f)
                // The sequential flag is true only while the state still has velocity, which means
                // an earlier spring was cut off mid-flight.
                val sequential = owner.scrollAnimation.velocity != 0f
                owner.scrollAnimation.animateTo(
                    endValue, anim, sequential, FlingStepLambda(owner, previous, scope, startIndex, pending, 2),
                )
                continue
            }
            // A request that arrives during the first spring skips the closing spring and goes
            // straight to the restart check.
            if (!owner.restartRequested) {
                val previous = Ref.FloatRef()
                previous.element = owner.scrollAnimation.value
                val endValue = previous.element + owner.pendingDelta
                val anim = SpringSpec(owner.stiffness, 1f, 0.1f)
                val sequential = owner.scrollAnimation.velocity != 0f
                owner.scrollAnimation.animateTo(
                    endValue, anim, sequential, FlingEndLambda(owner, previous, scope, 11),
                )
            }
            if (!owner.restartRequested) break
            owner.restartRequested = false
            // Fresh refs stop the callbacks of the finished springs from sharing state with the
            // next round.
            startIndex = Ref.ObjectRef()
            pending = Ref.BooleanRef()
            pending.element = true
        }
    }
}
