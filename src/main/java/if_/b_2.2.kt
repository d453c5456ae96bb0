/*
 * Static helpers and marker objects: a is an empty continuation array, and b, c and d are named
 * symbols. Function a runs a combining block inside a new t_2 coroutine, b fills in default
 * arguments before calling c on a v_2 flow, and c runs a block with the thread context updated.
 */
package if_

import app.ui.support.u0_2

abstract class b_2 {
    companion object {
        @JvmField
        val a: Array<Ie.d_2?> = arrayOfNulls(0)

        @JvmField
        val b = C3.c_2("NULL")

        @JvmField
        val c = C3.c_2("UNINITIALIZED")

        @JvmField
        val d = C3.c_2("DONE")

        @JvmStatic
        fun a(
            completion: Ie.d_2,
            factory: Re.a_2,
            transform: Re.f_2,
            collector: hf.j,
            flows: Array<hf.i_2>
        ): Any? {
            // An r_2 block is built from the factory, transform, collector and flows, then started
            // through u0_2.O on a t_2 coroutine that uses the completion's context.
            val block = r_2(null, factory, transform, collector, flows)
            val coroutine = t_2(completion, completion.context)
            val result = u0_2.O(coroutine, coroutine, block)
            // A suspended result is returned unchanged, and any other result is replaced by
            // Ee.z_2.a.
            if (result === Je.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return Ee.z_2.a
        }

        // bits of mask mark the arguments left at their defaults
        @JvmStatic
        fun b(flow: v_2, context: ff.z_2, capacity: Int, overflow: gf.a_2, mask: Int): hf.i_2 {
            // For example, mask 5 sets bits 1 and 4, so context becomes Ie.j.a and overflow
            // becomes SUSPEND, while the given capacity is kept.
            return flow.c(
                if ((mask and 1) != 0) Ie.j.a else context,
                if ((mask and 2) != 0) -3 else capacity,
                if ((mask and 4) != 0) gf.a_2.SUSPEND else overflow
            )
        }

        // runs block with the thread context updated, restoring it afterwards
        @JvmStatic
        fun c(context: Ie.i_2, value: Any?, threadKey: Any?, block: Re.e_2, completion: Ie.d_2): Any? {
            val oldState = jf.a_2.n(context, threadKey)
            val result = try {
                val frame = D_2(completion, context)
                // Blocks that are Ke.a_2 are invoked directly with the D_2 frame, and all others
                // go through a5.s_2.R.
                if (block !is Ke.a_2) {
                    a5.s_2.R(value, block, frame)
                } else {
                    block.invoke(value, frame)
                }
            } finally {
                // The finally block restores oldState even when the block throws.
                jf.a_2.h(context, oldState)
            }
            return result
        }
    }
}
