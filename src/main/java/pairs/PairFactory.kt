/*
 * Returns Pair(one, two) at once, never suspending or using the continuation. The companion holds
 * one shared instance.
 */
package pairs

import kotlin.coroutines.Continuation

class PairFactory : Function3<Any?, Any?, Continuation<Pair<Any?, Any?>>, Any?> {
    override fun invoke(one: Any?, two: Any?, continuation: Continuation<Pair<Any?, Any?>>): Any? = Pair(one, two)

    companion object {
        val instance = PairFactory()
    }
}
