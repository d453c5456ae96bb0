/*
 * Passes an alpha provider read from expandedState to ComposeUiHelpers.LaunchAlphaBox, together
 * with a GachaPanelLambda built from selectedState, title and the first and last indices.
 */
package app.gacha.ui

import U.B
import U.P
import U.V
import U.f
import U.K
import U.f0
import U.p
import U.b1_2
import app.alarm.ui.ComposeUiHelpers

public class LazyItemContent(
                            public val expandedState: b1_2,
                            public val selectedState: b1_2,
                            public val title: String,
                            public val firstIndex: Int,
                            public val lastIndex: Int,
                            ) : Re.f_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as U.l_2
        // changed is tested below with mask 0x51, which is 81. Equality with 16 needs bit 16 set
        // and bits 1 and 64 clear.
        val changed = (o2 as Number).toInt()
        // Skip when nothing relevant changed and the composer allows skipping
        if ((changed and 0x51) == 16 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else {
            val composerImpl = composer as U.p_2
            composerImpl.V(1505074143)
            val alphaState = this.expandedState
            val stateChanged = composerImpl.f(alphaState)
            var rememberedValue: Any? = composerImpl.K()
            // A new reader is built only when f reports a change for expandedState or K() returns
            // U.k.a. Otherwise the value from K() is reused.
            if (stateChanged || rememberedValue === U.k.a) {
                rememberedValue = StateReader(alphaState, 0)
                composerImpl.f0(rememberedValue)
            }
            // Kind 0 returns expandedState's value through toFloat, so that state must hold a
            // Number. A value of 1 reads as 1.0f.
            val alpha = rememberedValue as Re.a_2
            composerImpl.p(false)
            ComposeUiHelpers.LaunchAlphaBox(
                alpha,
                c0.c_2.b(1310928488, GachaPanelLambda(this.selectedState, this.title, this.firstIndex, this.lastIndex), composerImpl),
                composerImpl,
                48
            )
        }
        return Ee.z_2.a
    }
}
