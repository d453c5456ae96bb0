/*
 * Converts any Number to Int with toInt, so 2.9 becomes 2.
 */
package gacha.ui

object IntUnaryPlusAdapter : Function1<Number, Int> {
    override fun invoke(p1: Number): Int {
        return +p1.toInt()
    }
}
