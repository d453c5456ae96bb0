package motion

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import app.fling.OffsetUpdateLambda
import kotlin.jvm.internal.Ref

/**
 * Animates from 0 to minus the current scroll offset over 100 ms, handing each
 * frame to [OffsetUpdateLambda], then stores the current index as the owner's
 * target index.
 */
class OffsetAnimationCoroutine(private val owner: PagerFlingState) {
    suspend fun run(scope: ScrollScope) {
        // Shared with OffsetUpdateLambda across frames.
        val previous = Ref.FloatRef()
        val animation = AnimationState(0f)
        // For example, a scroll offset of 40 animates from 0 to -40.
        val endValue = -(owner.offsetInfo.pager.listState.scrollOffset().toFloat())
        val spec = tween<Float>(durationMillis = 100, easing = LinearEasing)
        animation.animateTo(endValue, spec, block = OffsetUpdateLambda(previous, scope))
        // Runs only after animateTo returns, so the index is read where the animation ended.
        owner.targetIndex = owner.offsetInfo.currentIndex()
    }
}
