/*
 * Suspend lambda state machine that passes a gf.t_2 producer to p.f and returns unit once that
 * call finishes. create copies the lambda with the producer held in o, invoke runs the copy, and n
 * records whether the call has already started.
 */
package if_

class e_2(@JvmField val p: f_2, completion: Ie.d_2) : Ke.i_2(2, completion), Re.e_2 {

    @JvmField
    var n = 0

    @JvmField
    var o: Any? = null

    override fun create(value: Any?, completion: Ie.d_2): Ie.d_2 {
        val next = e_2(p, completion)
        next.o = value
        return next
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as gf.t_2, completion as Ie.d_2) as e_2).invokeSuspend(Ee.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Je.a_2.COROUTINE_SUSPENDED
        val label = n
        if (label != 0) {
            // Any label besides 0 and 1 means resume was called before invoke.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z6.a_2.N(result)
        } else {
            z6.a_2.N(result)
            val producer = o as gf.t_2
            // n becomes 1 before p.f runs, so a resume after a suspension goes straight to the
            // completion path.
            n = 1
            if (p.f(producer, this) === suspended) {
                return suspended
            }
        }
        return Ee.z_2.a
    }
}
