/*
 * Suspend lambda state machine that forwards each value given to invoke on to the collector p
 * through emit. create makes a fresh instance that holds the value in o, invoke runs that
 * instance, and n records where a resume continues.
 */
package if_

class F_2(@JvmField val p: hf.j, completion: Ie.d_2) : Ke.i_2(2, completion), Re.e_2 {

    @JvmField
    var n = 0

    @JvmField
    var o: Any? = null

    override fun create(value: Any?, completion: Ie.d_2): Ie.d_2 {
        val next = F_2(p, completion)
        next.o = value
        return next
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The first step is started with Ee.z_2.a as its result.
        return (create(value, completion as Ie.d_2) as F_2).invokeSuspend(Ee.z_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Je.a_2.COROUTINE_SUSPENDED
        // Label 0 is the first run, label 1 means emit suspended and has now resumed, and any
        // other label is an error.
        val label = n
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            z6.a_2.N(result)
        } else {
            z6.a_2.N(result)
            // passes the received value on to p
            val value = o
            // n is set before calling emit, so a resume after a suspension takes the label-1 path
            // instead of emitting again.
            n = 1
            if (p.emit(value, this) === suspended) {
                return suspended
            }
        }
        return Ee.z_2.a
    }
}
