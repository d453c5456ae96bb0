/*
 * Calls get on the Electrics items at the given index for either kind, then returns null rather
 * than the value it read.
 */
package app.ui2

import app.avatar.state.Electrics
import kotlin.jvm.internal.Lambda

internal class IndexedGetter(private val items: Electrics, private val kind: Int) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> items.get(index)
            else -> items.get(index)
        }
        return null
    }
}
