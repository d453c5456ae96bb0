/*
 * Reads the e and c fields from e_2.e, turns each into a value through f_2.d(...).a() and b1.e_2,
 * and pads composed with the greater of the two as the fourth padding argument. The opening V call
 * with a fixed key is matched by p(false) just before returning.
 */
package app.alert

import A.e_2
import A.f_2
import U.l_2
import U.p_2
import g0.r_2
import A.a
import A.c
import A.e
import U.V
import U.p
import b1.a

/**
 * 用于 composed 的修饰符：取两组内边距中较大的底部值，作为底部内边距。
 */
object MinPaddingModifier : (r_2, l_2, Int) -> r_2 {
    override fun invoke(composed: r_2, composer: l_2, int: Int): r_2 {
        val contextComposer = composer as p_2
        contextComposer.V(-2042776952)
        val preferences = e_2.e(contextComposer).e
        val density = f_2.d(preferences, contextComposer).a()
        val prefs = e_2.e(contextComposer).c
        val prefsDensity = f_2.d(prefs, contextComposer).a()
        val start = b1.e_2(density)
        val size = b1.e_2(prefsDensity)
        // On a tie, start is kept.
        val padding = if (start.compareTo(size) < 0) size else start
        val finalPadding = androidx.compose.foundation.layout.a_2.q(composed, 0.0f, 0.0f, 0.0f, padding.a, 7)
        contextComposer.p(false)
        return finalPadding
    }
}
