/*
 * Identity function on Int; unary plus returns its operand unchanged.
 */
package gacha.ui

object IntUnaryPlusFunction : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return +p1
    }
}
