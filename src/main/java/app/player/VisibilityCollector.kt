/*
 * Runs block once, and suspends if it suspends, but only when the Boolean in state is true at the
 * first step; otherwise it finishes at once. code records progress: 0 before the first step, 1
 * after block was called. create builds a fresh instance with the same block and state for each
 * invocation, and invoke starts that copy.
 */
package app.player

import U.b1_2
import app.player.CoroutineResults as GachaScreensKt

class VisibilityCollector(
    @JvmField val block: Re.c_2,
    @JvmField val state: b1_2,
    completion: Ie.d_2?
) : Ke.i_2(2, completion), Re.e_2 {

    @JvmField
    var code: Int = 0

    override fun create(m: Any?, m2: kotlin.coroutines.Continuation<*>): Ie.d_2 =
        VisibilityCollector(block, state, m2 as Ie.d_2)

    override fun invoke(m: Any?, m2: Any?): Any? =
        (create(m, m2 as Ie.d_2) as VisibilityCollector)
            .invokeSuspend(Result.success(Ee.z_2.a))

    override fun invokeSuspend(m: Result<Any?>): Any? {
        val suspended = Je.a_2.COROUTINE_SUSPENDED

        if (code == 0) {
            GachaScreensKt.throwOnFailure(m)
            // state is read only here, so a later change to it does not start block.
            if ((state.getValue() as Boolean)) {
                code = 1
                if (block.invoke(this) === suspended) {
                    return suspended
                }
                return Ee.z_2.a
            }
        } else {
            if (code != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            GachaScreensKt.throwOnFailure(m)
        }

        return Ee.z_2.a
    }
}
