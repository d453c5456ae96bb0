/*
 * Function reference object whose invoke casts the receiver to hf.j and calls emit with the value
 * and the continuation.
 */
package if_

class A_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.i_2(arity, owner, name, signature, flags), Re.f_2 {

    override fun invoke(receiver: Any?, value: Any?, continuation: Any?): Any? {
        return (receiver as hf.j).emit(value, continuation as Ie.d_2)
    }

    companion object {
        /**
         * Shared instance with arity 3, describing emit(Object, Continuation) on hf.j, with no
         * flags.
         */
        @JvmField
        val b = A_2(
            3,
            hf.j::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
    }
}
