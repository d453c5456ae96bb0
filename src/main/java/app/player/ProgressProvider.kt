/*
 * Reads progressHolder's value as a Float on every call: tag 1 reports whether it equals 1.0, tag
 * 2 whether it is non-zero, and any other tag returns the value itself.
 */
package app.player

import x4.h_2

class ProgressProvider(@JvmField val progressHolder: h_2, @JvmField val tag: Int) : Re.a_2 {

    override fun invoke(): Any? = when (tag) {
        0 -> (progressHolder.getValue() as Number).toFloat()
        1 -> (progressHolder.getValue() as Number).toFloat() == 1.0f
        2 -> (progressHolder.getValue() as Number).toFloat() != 0.0f
        3 -> (progressHolder.getValue() as Number).toFloat()
        else -> (progressHolder.getValue() as Number).toFloat()
    }
}
