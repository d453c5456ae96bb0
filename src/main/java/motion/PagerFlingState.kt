/*
 * Turns rotary scroll steps into pager snaps plus a small damped drag preview. Each fling call
 * feeds a velocity tracker and smooths the speed. Faster input lowers the per-page threshold. When
 * the accumulated offset passes the threshold, the snapper's target moves by up to two pages and a
 * snap job is launched. Smaller offsets are animated as a damped scroll through the decay state,
 * then snapped again after 100 ms. resetFling cancels the running decay and swaps in a fresh one,
 * so each preview starts from zero.
 */
package motion

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class PagerFlingState(
    private val pager: PagerState,
    private val motionProvider: () -> ScrollMotion,
    private val snapperFactory: () -> Snapper,
    private val decayFactory: () -> ScrollDecay,
) : PagerFlingBase() {

    private var flingJob: Job = Job()
    /**
     * Offset accumulated toward the next page threshold; whatever is left after stepping pages is
     * kept for the following steps.
     */
    private var pageOffset: Float = 0f
    /**
     * Damped distance the decay preview will scroll, cleared on every page step and reset.
     */
    private var flingDistance = 0f

    private var snapper = snapperFactory()
    private var decay = decayFactory()
    private var motion = motionProvider()
    private val easing = CubicBezierEasing(a = 0f, b = 0f, c = .5f, d = 1f)

    public override suspend fun fling(scope: CoroutineScope, timestamp: Long, amount: Float) {
        // If this is a new fling, reset the decay and job
        if (isNew(timestamp)) {
            resetFling()
            flingJob.cancel()

            // Create a new snapper and motion sample
            snapper = snapperFactory()
            pageOffset = 0f
            motion = motionProvider()

            // Restart the velocity tracking from this first sample
            val tracker = motion.trackerState.value
            // Clearing the samples and index drops velocity from the previous gesture, so the
            // first data point is a zero step at this timestamp.
            tracker.samples.fill(null)
            tracker.index = 0
            tracker.addDataPoint(0f, timestamp)
            motion.smoothedVelocity = 0f
        }

        // A step against the accumulated direction but smaller than it is treated as a
        // continuation and left out of velocity tracking. For example, with flingDistance 30 an
        // amount of -10 counts as a continuation.
        val continuing = flingDistance * amount < 0 && abs(amount) < abs(flingDistance)
        if (!continuing) {
            // Add this step to the velocity tracker
            motion.trackerState.value.addDataPoint(amount, timestamp)

            // Smooth the tracked speed only if there is any velocity
            val tracker = motion.trackerState.value
            if (tracker.calculateVelocity() != 0f) {
                val speed = abs(tracker.calculateVelocity())
                // Exponential moving average: with factor 0.2, previous 100 and speed 200, the
                // result is 120.
                motion.smoothedVelocity =
                    (1 - motion.smoothingFactor) * motion.smoothedVelocity + speed * motion.smoothingFactor
            }
        }

        // Check how close we are to it being done
        motion.run {
            // Speed normalised to 0..1 between minValue and maxValue, then eased.
            val pct = progressEasing.transform(((smoothedVelocity - minValue) / (maxValue - minValue)).coerceIn(0f, 1f))
            // Faster input shrinks the threshold: at pct 1 a provided 150 becomes 100.
            val threshold = thresholdProvider().toFloat() / lerp(1f, 1.5f, pct)

            // Each step is weighted by one minus the eased fraction of the threshold already
            // covered, so the preview slows as it nears a page.
            if (!flingJob.isActive) flingDistance += (1 - easing.transform(abs(flingDistance) / threshold)) * amount

            // Check if we are done with the current scroll
            pageOffset += amount
            lastTimestamp = timestamp
            if (abs(pageOffset) > threshold) {
                resetFling()

                // Whole pages crossed, capped at two either way: an offset of 250 with threshold
                // 100 gives 2 and leaves 50.
                val pages = (pageOffset / threshold).toInt().coerceIn(-2..2)
                pageOffset -= threshold * pages

                val blocking = flingJob.isActive
                val current = snapper
                // onSnapStep fires only when there is a page to move to in the step's direction.
                if ((current.currentIndex > 0 && pages < 0) ||
                    (current.currentIndex < current.adapter.scrollState.listState.layoutInfo.totalItemsCount - 1 && pages > 0)
                ) pager.onSnapStep(amount)

                snapper.updateTarget(pages, blocking)

                // Launch the new snap animation
                if (!flingJob.isActive) {
                    flingJob.cancel()
                    flingJob = scope.launch { snapper.snapToTarget() }
                }
                flingDistance = 0f

                return
            }

            // If we are already flinging do nothing
            if (flingJob.isActive) return

            // Animate the remaining distance as user input
            val velocity = flingDistance / 3f
            // Captured so the launched coroutine keeps this decay state even if resetFling swaps
            // it.
            val currentDecay = decay
            if (currentDecay.job.isActive) currentDecay.job.cancel()
            currentDecay.job = scope.launch {
                currentDecay.scrollableState.scroll(MutatePriority.UserInput) {
                    // Animates toward a third of the damped distance, scrolling by each frame's
                    // change in value.
                    currentDecay.animationState.animateTo(velocity, spring(), currentDecay.sequential) {
                        val delta = value - currentDecay.lastValue
                        scrollBy(delta)
                        currentDecay.lastValue = value
                    }
                }
            }

            // And trigger a new snap
            delay(100)
            // If this call is cancelled during the 100 ms delay, this resnap is skipped; otherwise
            // the offset is dropped and the snapper returns to its current target.
            resetFling()
            pageOffset = 0f
            snapper.updateTarget(0, false)
            flingJob.cancel()
            flingJob = scope.launch { snapper.snapToTarget() }
        }
    }

    public fun resetFling() {
        val current = decay
        if (current.job.isActive) current.job.cancel()
        decay = decayFactory()
        flingDistance = 0f
    }
}
