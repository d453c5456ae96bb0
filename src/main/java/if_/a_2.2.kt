/*
 * Keeps a growable array of slots, handing one out in e and taking it back in h. b counts the
 * slots in use and c marks where the next search starts. Subclasses build the slots through f and
 * the array through g. i lazily creates an E_2 that tracks how many slots are in use; e and h
 * change it by one after leaving the lock, and h also resumes the continuations that its slot
 * returns.
 */
package if_

abstract class a_2 {

    @JvmField
    var a: Array<c_2?>? = null

    @JvmField
    var b = 0

    @JvmField
    var c = 0

    @JvmField
    var d: E_2? = null

    fun e(): c_2 {
        var slot: c_2
        val counter: E_2?
        synchronized(this) {
            // The array is created through g on first use and doubled once b reaches its size,
            // e.g. size 2 with b = 2 becomes size 4 with indices 2 and 3 still null.
            var slots = a
            if (slots == null) {
                slots = g()
                a = slots
            } else if (b >= slots.size) {
                val grown = slots.copyOf(slots.size * 2)
                a = grown
                slots = grown
            }
            // searches for a free slot starting at c, wrapping around
            var index = c
            do {
                // Empty positions are filled lazily through f, and the loop moves on until
                // slot.a(this) accepts the claim.
                var current = slots[index]
                if (current == null) {
                    current = f()
                    slots[index] = current
                }
                slot = current
                index++
                if (index >= slots.size) {
                    index = 0
                }
            } while (!slot.a(this))
            // The next search starts just after the claimed slot, wrapping to 0 at the end of the
            // array.
            c = index
            b++
            counter = d
        }
        // The counter is incremented only after the lock is released.
        counter?.w(1)
        return slot
    }

    abstract fun f(): c_2

    abstract fun g(): Array<c_2?>

    fun h(slot: c_2) {
        val counter: E_2?
        val resumes: Array<Ie.d_2?>
        synchronized(this) {
            // Once no slots remain in use, c goes back to 0 so the next search starts at the front
            // of the array.
            val remaining = --b
            counter = d
            if (remaining == 0) {
                c = 0
            }
            resumes = slot.b(this)
        }
        // Continuations returned by the slot are resumed with Ee.z_2.a after the lock is released,
        // and null entries are skipped.
        for (continuation in resumes) {
            continuation?.resumeWith(Ee.z_2.a)
        }
        counter?.w(-1)
    }

    fun i(): E_2 {
        return synchronized(this) {
            var counter = d
            if (counter == null) {
                val collectors = b
                // The counter is created with size 1, capacity Int.MAX_VALUE and DROP_OLDEST
                // overflow.
                counter = E_2(1, Int.MAX_VALUE, gf.a_2.DROP_OLDEST)
                // 현재 수집자 수로 초기 카운트 설정
                counter.d(collectors)
                d = counter
            }
            counter
        }
    }
}
