/*
 * Draws the Gacha at one index of gachas inside an animated block. The untyped arguments are cast
 * to scope, index, composer and flags, and a kind-0 GachaRowContent for that item is shown or
 * hidden by the shared visible flag.
 */
package app.gacha.ui

import U.B
import U.P
import U.V
import U.d
import U.f
import U.p
import app.navigation.NavResultHandler2
import com.prinovio.loki.domain.gacha.model.Gacha

public class GachaAnimatedItem(
                            public val gachas: List<Gacha>,
                            public val visible: Boolean,
                            public val padding: Float,
                            public val callbacks: NavResultHandler2,
                            ) : Lambda4() {
    public override fun e(l_: Any?, a: Any?, a2: Any?, i: Any?): Any? {
        val itemScope = l_ as C.l_2
        val index = (a as Number).toInt()
        val composer = a2 as U.l_2
        val changedFlags = (i as Number).toInt()
        var changed: Int
        // When bits 2 and 4 of changedFlags are both clear, f(itemScope) picks whether 4 or 2 is
        // ORed in.
        if ((changedFlags and 6) == 0) {
            changed = (if ((composer as U.p_2).f(itemScope)) 4 else 2) or changedFlags
        } else {
            changed = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            changed = changed or (if ((composer as U.p_2).d(index)) 32 else 16)
        }
        // 146 is 0x93 without its lowest bit, so this path needs bits 2, 16 and 128 set and bit 1
        // clear.
        if ((changed and 0x93) == 146 && (composer as U.p_2).B()) {
            (composer as U.p_2).P()
        } else {
            // index must lie within gachas, or get throws IndexOutOfBoundsException.
            val gacha = this.gachas[index]
            val composerImpl = composer as U.p_2
            composerImpl.V(-586523575)
            val enter = t.D_2.h(SignUpFields.enterSpec)
            val exit = t.D_2.i(SignUpFields.exitSpec)
            val content = c0.c_2.b(-432238018, GachaRowContent(this.padding, gacha, this.callbacks, 0), composerImpl)
            androidx.compose.animation.a_2.c(this.visible, null, enter, exit, null, content, composerImpl, 200064, 18)
            composerImpl.p(false)
        }
        return Ee.z_2.a
    }
}
