/*
 * Keeps a counter as the newest value in a v0_2 buffer, and both reading and changing it lock this
 * object.
 */
package if_

import app.flow2.H0
import app.flow2.v0_2

class E_2(size: Int, capacity: Int, overflow: gf.a_2) : v0_2(size, capacity, overflow), H0 {

    override val value: Any
        get() {
            val count: Int
            synchronized(this) {
                val buffer = h!!
                // last value in the buffer
                count = (buffer[(i + (p() + k_2 - i).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt()
            }
            return count
        }

    fun w(delta: Int) {
        synchronized(this) {
            val buffer = h!!
            // Reads the newest value, adds delta and passes the sum to d inside one lock, so
            // concurrent w calls cannot interleave between the read and the write.
            d((buffer[(i + (p() + k_2 - i).toInt() - 1L).toInt() and buffer.size - 1] as Number).toInt() + delta)
        }
    }
}
