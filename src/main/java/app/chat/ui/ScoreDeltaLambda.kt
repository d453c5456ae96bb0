/*
 * Computes a score figure from variation and the state's range: kinds 1 and 2 give the Int offset
 * from min, and other kinds a Float share of the range clamped to 0..1.
 */
package app.chat.ui

import app.events.ScoreState

class ScoreDeltaLambda(
    private val state: ScoreState,
    private val variation: () -> Int,
    private val kind: Int,
) : () -> Any {
    constructor(variation: () -> Int, state: ScoreState, kind: Int) : this(state, variation, kind)

    override fun invoke(): Any {
        return when (kind) {
            1, 2 -> variation().toInt() - state.min
            else -> {
                val total = (state.max - state.min)
                // A zero-width range or a zero variation returns 0f, so there is no division by
                // zero.
                if (total == 0 || variation().toInt() == 0) {
                    0f
                } else {
                    (variation().toFloat() / total.toFloat()).coerceIn(0f, 1f)
                }
            }
        }
    }
}
