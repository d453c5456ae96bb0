/*
 * Supplies two composable bodies that read the same state. Kind 0 draws a row of four fixed-size
 * slots showing entries of PasscodeState.characters, and any other kind draws a full-width banner,
 * 25f high, showing the state's String value. Kind 0 therefore needs the state to hold a
 * PasscodeState and other kinds need a String, or the cast throws. Both build each layout node
 * with the same sequence of composer calls, and the calls that end each node must stay matched to
 * the ones that start it.
 */
package app.character.ui2

import A.B0_2
import A.D0_2

import R.o2_2

import U.b1_2
import U.k0_2

import state.PasscodeState
import theme.AppColors
import typography.AppTypography

class ScreenContentLambda(
    val state: b1_2,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = obj2 as U.l_2
                val changed = (obj3 as Number).toInt()
                // Drawing is skipped only when changed and 0x51 equals 16 and composer.B() returns
                // true. changed = 16 or 18 gives 16 and may skip, while 17 or 0 gives 17 or 0 and
                // always draws.
                if ((changed and 0x51) != 16 || !(composer as U.p_2).B()) {
                    val companion = g0.o_2.a
                    // The row and each slot both pass this 60f to c_2.h, so changing it here
                    // changes both.
                    val slotHeight = 60f
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(companion, slotHeight)
                    val rowPolicy: D0_2 = B0_2.b(
                        A.o_2.g(16f),
                        g0.b_2.j,
                        composer,
                        6,
                    )
                    val ps = composer as U.p_2
                    val rowHash = ps.P
                    val rowLocals: k0_2 = ps.m()
                    val rowMaterialized = g0.a_2.d(composer, rowModifier)
                    val rowConstructor = F0.j.b
                    ps.Z()
                    if (ps.O) {
                        ps.l(rowConstructor)
                    } else {
                        ps.i0()
                    }
                    U.d_2.a0(F0.j.g, composer, rowPolicy)
                    U.d_2.a0(F0.j.f, composer, rowLocals)
                    val rowSetHash = F0.j.j
                    // The hash step runs only when ps.O is true or ps.K() differs from the saved
                    // rowHash; the slot and banner nodes repeat this check.
                    if (ps.O || ps.K() != rowHash) {
                        r3.a_2.n(rowHash, ps, rowHash, rowSetHash)
                    }
                    U.d_2.a0(F0.j.d, composer, rowMaterialized)
                    ps.V(-330909635)
                    var i = 0
                    // Always draws exactly four slots, i = 0 to 3, regardless of how many
                    // characters the state holds.
                    while (i < 4) {
                        val slotModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.r(companion, 48f),
                                slotHeight,
                            ),
                            AppColors.slotBackground,
                            H.e_2.b(4f),
                        )
                        val slotPolicy = A.v_2.e(g0.b_2.e, false)
                        val slotHash = ps.P
                        val slotLocals: k0_2 = ps.m()
                        val slotMaterialized = g0.a_2.d(composer, slotModifier)
                        val slotConstructor = F0.j.b
                        ps.Z()
                        if (ps.O) {
                            ps.l(slotConstructor)
                        } else {
                            ps.i0()
                        }
                        U.d_2.a0(F0.j.g, composer, slotPolicy)
                        U.d_2.a0(F0.j.f, composer, slotLocals)
                        val slotSetHash = F0.j.j
                        if (ps.O || ps.K() != slotHash) {
                            r3.a_2.n(slotHash, ps, slotHash, slotSetHash)
                        }
                        U.d_2.a0(F0.j.d, composer, slotMaterialized)
                        // Looks up index i in characters; a null result is drawn as an empty
                        // string.
                        val str = Fe.m_2.s0(i, (this.state.getValue() as PasscodeState).characters) as String?
                        o2_2.b(
                            str ?: "",
                            null,
                            AppColors.textPrimary,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            AppTypography.styles.title,
                            composer,
                            0,
                            0,
                            65530,
                        )
                        // There is one ps.p(true) per pass, paired with that pass's ps.Z().
                        ps.p(true)
                        i++
                    }
                    // These calls follow the opening calls in reverse order: p(false) pairs with
                    // ps.V(-330909635) before the loop, then p(true) pairs with the row's ps.Z().
                    ps.p(false)
                    ps.p(true)
                } else {
                    // When skipping, composer.P() is the only call, so no node is started here.
                    composer.P()
                }
                return Unit
            }
            else -> {
                // This branch never checks changed and ignores obj1 and obj3, so it draws on every
                // call.
                val composer = obj2 as U.l_2
                val state = this.state
                val fullWidth = androidx.compose.foundation.layout.c_2.f(g0.o_2.a, 1.0f)
                val bannerHeight = androidx.compose.foundation.layout.c_2.h(fullWidth, 25f)
                val bannerModifier = androidx.compose.foundation.a_2.b(
                    bannerHeight,
                    n0.x_2.b(0.6f, AppColors.overlay),
                    n0.Q_2.a,
                )
                val bannerPolicy = A.v_2.e(g0.b_2.e, false)
                val ps = composer as U.p_2
                val bannerHash = ps.P
                val bannerLocals: k0_2 = ps.m()
                val bannerMaterialized = g0.a_2.d(composer, bannerModifier)
                val bannerConstructor = F0.j.b
                ps.Z()
                if (ps.O) {
                    ps.l(bannerConstructor)
                } else {
                    ps.i0()
                }
                U.d_2.a0(F0.j.g, composer, bannerPolicy)
                U.d_2.a0(F0.j.f, composer, bannerLocals)
                val bannerSetHash = F0.j.j
                if (ps.O || ps.K() != bannerHash) {
                    r3.a_2.n(bannerHash, ps, bannerHash, bannerSetHash)
                }
                U.d_2.a0(F0.j.d, composer, bannerMaterialized)
                // Reads the state as a String?, and a null value is shown as an empty string.
                val str2 = state.getValue() as String?
                o2_2.b(
                    str2 ?: "",
                    null,
                    AppColors.textPrimary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    Z0.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTypography.styles.body,
                    composer,
                    0,
                    0,
                    65018,
                )
                ps.p(true)
                return Unit
            }
        }
    }
}
