/*
 * Suspend lambda state machine that takes an ff.C_2 scope, asks q for a channel in that scope and
 * hands it to w0_2.q along with the collector p. create copies the lambda with the scope held in
 * o, and n records where a resume continues.
 */
package if_

import app.flow2.w0_2

class d_2(@JvmField val p: hf.j, @JvmField val q: f_2, completion: Ie.d_2) : Ke.i_2(2, completion), Re.e_2 {

    @JvmField
    var n = 0

    @JvmField
    var o: Any? = null

    override fun create(value: Any?, completion: Ie.d_2): Ie.d_2 {
        val next = d_2(p, q, completion)
        next.o = value
        return next
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as ff.C_2, completion as Ie.d_2) as d_2).invokeSuspend(Ee.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Je.a_2.COROUTINE_SUSPENDED
        val label = n
        val unit = Ee.z_2.a
        // Label 0 is the first run, label 1 resumes after w0_2.q suspended, and any other label
        // means resume came before invoke.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z6.a_2.N(result)
        } else {
            z6.a_2.N(result)
            val scope = o as ff.C_2
            // channel produced by q in this scope, emitted in full to p
            val channel = q.i(scope)
            // n is set before the call, so a resume after a suspension does not ask q for a second
            // channel.
            n = 1
            val emitted = w0_2.q(p, channel, true, this)
            // Any result of w0_2.q that is not COROUTINE_SUSPENDED is treated as unit, so only a
            // suspension makes this return early.
            if ((if (emitted !== suspended) unit else emitted) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
