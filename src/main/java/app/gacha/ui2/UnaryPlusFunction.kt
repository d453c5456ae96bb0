/*
 * A Number-to-Int function using toInt, so 2.9 becomes 2, shared through the UNARY_PLUS instance.
 */
package app.gacha.ui2

class UnaryPlusFunction : Function1<Number, Int> {
    override fun invoke(p1: Number): Int = p1.toInt()

    companion object {
        val UNARY_PLUS: UnaryPlusFunction = UnaryPlusFunction()
    }
}
