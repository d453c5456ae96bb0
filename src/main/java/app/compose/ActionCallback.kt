/*
 * Wraps an optional callback as a non-null function whose result depends on caseIndex: most cases
 * call the callback and return Unit, while two cases return its result converted to Float.
 */
package app.compose

class ActionCallback(
    private val caseIndex: Int,
    private val callback: (()-> Any?)?
) : () -> Any {

    /**
     * The callback runs at most once per call and is skipped when null; every branch without its
     * own return ends at the Unit below.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> callback?.invoke()
            1 -> callback?.invoke()
            2 -> callback?.invoke()
            3 -> callback?.invoke()
            4 -> callback?.invoke()
            5 -> callback?.invoke()
            6 -> callback?.invoke()
            7 -> callback?.invoke()
            8 -> callback?.invoke()
            9 -> callback?.invoke()
            10 -> callback?.invoke()
            11 -> callback?.invoke()
            12 -> callback?.invoke()
            13 -> callback?.invoke()
            14 -> callback?.invoke()
            15 -> callback?.invoke()
            // Needs a Number result; for example 1 becomes 1 × 0.9 / 1.0 + 0.25 = 1.15.
            16 -> return (callback?.invoke() as Number).toFloat() * 0.9f / 1.0f + 0.25f
            17 -> callback?.invoke()
            18 -> callback?.invoke()
            19 -> callback?.invoke()
            20 -> return (callback?.invoke() as Number).toFloat()
            21 -> callback?.invoke()
            22 -> callback?.invoke()
            23 -> callback?.invoke()
            24 -> callback?.invoke()
            25 -> callback?.invoke()
            26 -> callback?.invoke()
            27 -> callback?.invoke()
            28 -> callback?.invoke()
            else -> callback?.invoke()
        }
        return Unit
    }
}
