package app.shared

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Piecewise-linear lookup in a pair of ascending tables, as font scaling uses it.
 */
object Interpolation {
    /**
     * Maps [v] from the [xs] table to the [ys] table. Values between entries are interpolated,
     * values below the first entry are interpolated from zero, and values past the last entry keep
     * the last entry's ratio. The sign of [v] is kept.
     */
    fun interpolate(v: Float, xs: FloatArray, ys: FloatArray): Float {
        val positive = abs(v)
        val sign = sign(v)
        val index = Arrays.binarySearch(xs, positive)
        if (index >= 0) {
            return sign * ys[index]
        }
        val lowerIndex = -(index + 1) - 1
        val startX: Float
        val startY: Float
        val endX: Float
        val endY: Float
        if (lowerIndex >= xs.size - 1) {
            val lastX = xs[xs.size - 1]
            val lastY = ys[ys.size - 1]
            if (lastX == 0f) return 0f
            return v * (lastY / lastX)
        } else if (lowerIndex == -1) {
            startX = 0f
            startY = 0f
            endX = xs[0]
            endY = ys[0]
        } else {
            startX = xs[lowerIndex]
            endX = xs[lowerIndex + 1]
            startY = ys[lowerIndex]
            endY = ys[lowerIndex + 1]
        }
        val fraction = ((positive - startX) / (endX - startX)).coerceIn(0f, 1f)
        return sign * (startY + (endY - startY) * fraction)
    }
}
