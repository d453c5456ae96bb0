/*
 * Returns the screen width (axis 0) or height (any other axis) in dp times 1.5, truncated; 360 dp
 * wide gives 540.
 */
package app.gacha.home

import android.content.res.Configuration

class ScaledDimension(
    private val configuration: Configuration,
    private val axis: Int
) : (Int) -> Int {
    override fun invoke(density: Int): Int {
        return when (axis) {
            0 -> (configuration.screenWidthDp * 1.5f).toInt()
            else -> (configuration.screenHeightDp * 1.5f).toInt()
        }
    }
}
