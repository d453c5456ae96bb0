package alertdialog

// Shared body of several small callbacks; the variant picks which one runs.
class CallbackInvoker(
    val variant: Int,
    val callback: Function0<Any?>?
) : Function0<Any?> {
    /**
     * Only variant 8 returns a value; others return Unit.
     */
    override fun invoke(): Any? {
        when (variant) {
            // These callbacks are optional
            0, 1, 16, 17 -> callback?.invoke()
            8 -> {
                // Needs a non-null callback returning a Number; -3 gives 0, 5 gives 5.
                val scoreDifference = callback!!
                // Negative differences count as zero
                return (scoreDifference.invoke() as Number).toInt().let { if (it < 0) 0 else it }
            }
            else -> callback!!.invoke()
        }
        return Unit
    }
}
