/*
 * Content lambda that calls P_2.b with the current value of compositionHolder and a progress
 * provider built over progressHolder. Both tags do the same work and differ only in the key given
 * to V and the provider tag, 4 or 5, which ProgressProvider treats alike by returning the raw
 * Float. The provider is rebuilt only when f(progressHolder) returns true or K() returns the U.k.a
 * marker; otherwise the value K() returned is used.
 */
package app.player

import l3.P_2
import x4.h_2
import x4.n_2
import U.K
import U.V
import U.f
import U.f0
import U.p

class VisibilityLambda(
    @JvmField val progressHolder: h_2,
    @JvmField val modifier: g0.r_2?,
    @JvmField val compositionHolder: n_2,
    @JvmField val tag: Int
) : Re.f_2 {

    /**
     * scope and changed are not read; composer is cast to U.p_2 in both branches.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (tag) {
            0 -> {
                val value = compositionHolder.getValue() as t4.a_2
                val updatedParent = composer as U.p_2
                updatedParent.V(-605406111)
                val holderChanged = updatedParent.f(progressHolder)
                var remembered = updatedParent.K()
                if (holderChanged || remembered === U.k.a) {
                    remembered = ProgressProvider(progressHolder, 4)
                    updatedParent.f0(remembered)
                }
                val lambda = remembered as Re.a_2
                updatedParent.p(false)
                P_2.b(value, lambda, modifier, false, false, false, 0, false, null, null, false, false, null, 0, updatedParent, 8, 0, 32760)
                return Ee.z_2.a
            }
            else -> {
                val value = compositionHolder.getValue() as t4.a_2
                val updatedParent = composer as U.p_2
                updatedParent.V(-605378815)
                val holderChanged = updatedParent.f(progressHolder)
                var remembered = updatedParent.K()
                if (holderChanged || remembered === U.k.a) {
                    remembered = ProgressProvider(progressHolder, 5)
                    updatedParent.f0(remembered)
                }
                val lambda = remembered as Re.a_2
                updatedParent.p(false)
                P_2.b(value, lambda, modifier, false, false, false, 0, false, null, null, false, false, null, 0, updatedParent, 8, 0, 32760)
                return Ee.z_2.a
            }
        }
    }
}
