/*
 * Models exponential decay, with velocity acting as a stop threshold and friction as a rate
 * constant. The value follows v0/f·e^(f·t) plus an offset that makes it start at initialValue, and
 * the velocity follows v0·e^(f·t). flingAt derives a fling velocity and duration from the same two
 * fields and the spline deceleration rate, and createSpec uses them as width fractions for a
 * rectangle outline.
 */
package app.physics

import app.animation.DecaySpec
import app.decay.FlingInfo
import app.decay.SplineConstants
import app.decay.SplineTable
import app.font.util.Rect2
import app.font.util.Size2
import app.graphics.Outline2
import app.graphics.OutlineShape
import app.graphics.RectShape
import app.ui.gacha.StateHolderFactory
import app.units.Density
import app.units.LayoutDirection
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max

class DecayAnimation : OutlineShape, DecaySpec {

    @JvmField
    var velocity: Float = 0f

    @JvmField
    var friction: Float = 0f

    constructor(velocity: Float, friction: Float, variant: Int) {
        when (variant) {
            // Variant 3: the second value becomes the velocity threshold, the first the scaled friction
            3 -> {
                this.velocity = max(1e-07f, abs(friction))
                // Example: arguments (1f, 0.1f, 3) give a threshold of 0.1 and a friction of -4.2;
                // the clamps keep the threshold positive and the friction negative.
                this.friction = max(0.0001f, velocity) * -4.2f
            }
            else -> {
                this.velocity = velocity
                this.friction = friction
            }
        }
    }

    /**
     * Leaves both fields at 0f; the decay methods divide by friction, so it must be set before
     * they are used.
     */
    constructor()

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

    fun flingAt(initialValue: Float): FlingInfo {
        val playTime = timeToStop(initialValue)

        val rate = SplineConstants.decelerationRate
        val scale = rate - 1.0
        val distanceFactor = (velocity * friction).toDouble()

        val playVelocity = (exp(rate / scale * playTime) * distanceFactor).toFloat()
        val duration: Long = (exp(playTime / scale) * 1000.0).toLong()

        return FlingInfo(
            initialValue,
            playVelocity,
            duration
        )
    }

    fun timeToStop(initialValue: Float): Double {
        SplineTable.values
        val scaledFriction = velocity * friction
        return ln((abs(initialValue) * 0.35f).toDouble() / scaledFriction)
    }

    override fun getVelocity(): Float = velocity

    override fun getTarget(initialValue: Float, initialVelocity: Float): Float {
        // Example: with threshold 0.1, friction -4.2, initialVelocity 100 and initialValue 0, the
        // exponent reduces to ln(0.001), giving 100/-4.2·0.001 + 100/4.2 ≈ 23.79.
        if (abs(initialVelocity) <= velocity) {
            return initialValue
        }
        val playTime = ln(abs(velocity / initialVelocity).toDouble()) / friction
        val valuePlayTime = friction * (playTime * 1000) / 1000.0f
        return initialVelocity / friction *
                exp(valuePlayTime).toFloat() + (initialValue - initialVelocity / friction)
    }

    override fun getDurationNanos(initialVelocity: Float): Long {
        // Milliseconds are truncated before scaling to nanoseconds; with the same numbers,
        // ln(0.001)·1000/-4.2 ≈ 1644.7 becomes 1,644,000,000.
        return (ln(velocity / abs(initialVelocity)) * 1000.0f / friction).toLong() * 1000000L
    }

    override fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        // Integer division drops sub-millisecond time, so the value only advances in whole
        // milliseconds; at time 0 it equals initialValue.
        val playTimeMillis = playTimeNanos / 1000000L
        return initialVelocity / friction * exp(friction * playTimeMillis / 1000.0f) +
                (initialValue - initialVelocity / friction)
    }

    override fun decayedVelocity(initialVelocity: Float, playTimeNanos: Long): Float {
        return initialVelocity * exp(playTimeNanos / 1000000L / 1000.0f * friction)
    }

    override fun createSpec(
        size: Size2,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline2 {
        // Full-height rectangle between two fractions of the width
        val width = StateHolderFactory.clampMin(
            size.width * velocity,
            size.width - 1.0f
        )
        val start = StateHolderFactory.clampMax(
            size.width * friction,
            1.0f
        )
        val rect = Rect2(width, 0.0f, start, size.height)
        return RectShape(rect)
    }
}
