/*
 * Picks a small composable body by an integer kind and keeps one shared instance for each kind in
 * the companion object. invoke always casts its first argument to U.l_2. Kinds 0, 1, 9 and 10
 * ignore the second argument and return the value built by A.N_2(). Every other kind reads the
 * second argument as a Number of changed flags, runs the same skip test, emits its content and
 * returns Unit.
 */
package app.ui2

import R.o2_2
import U.B
import U.K
import U.O
import U.P
import U.V
import U.Z
import U.i0
import U.l
import U.m
import U.p
import androidx.compose.foundation.layout.a
import z6.j
import app.ui.theme.AppColors
import app.theme.Typography2

/**
 * Composable lambdas that share one class and are picked by [kind].
 * Each instance is invoked with a composer and its changed flags.
 *
 *   0, 1, 9, 10 — a replaceable group that returns a new layout value
 *   2, 3, 6     — fixed-size spacers
 *   4, 5        — tinted icons
 *   7           — full-width row with an image and a label
 *   8           — rounded drag handle
 *   other       — centered emoji text
 */
class ComposeScreenLambda(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The when expression is the return value, so the caller receives each branch's last
     * expression: either Unit or the A.N_2() result. Early exits return Unit too.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The spacer, row and final branches start from this value. Kind 8 reads g0.o_2.a directly
        // instead.
        val modifier = g0.o_2.a
        return when (kind) {
            // Kinds 0, 1, 9 and 10 differ only in the integer key passed to V. In each of them, V
            // comes before the A.N_2() call and p(false) comes after it.
            0 -> {
                val composer = composerArg as U.l_2
                val composerImpl = composer as U.p_2
                composerImpl.V(-1476505591)
                val value = A.N_2()
                composerImpl.p(false)
                value
            }

            1 -> {
                val composer = composerArg as U.l_2
                val composerImpl = composer as U.p_2
                composerImpl.V(-744917890)
                val value = A.N_2()
                composerImpl.p(false)
                value
            }

            2 -> {
                val composer = composerArg as U.l_2
                // The flags are masked with 0xb and compared to 2. For example, 6 and 0xb is 2, so
                // the test passes, while 3 and 14 give 3 and 10, so the body runs. Only when B()
                // also returns true is P() called and Unit returned with nothing emitted.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // The 50f and 5f arguments match the field name spacer50x5.
                A.v_2.a(androidx.compose.foundation.layout.c_2.o(modifier, 50f, 5f), composer, 6)
                Unit
            }

            3 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Same shape as kind 2, with 40f and 4f matching spacer40x4.
                A.v_2.a(androidx.compose.foundation.layout.c_2.o(modifier, 40f, 4f), composer, 6)
                Unit
            }

            4 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Kinds 4 and 5 differ only in the drawable resource id given to Fe.C_2.x0. Both
                // tint with AppColors.highlight and pass 56 and 4 as the trailing arguments.
                R.k0_2.a(Fe.C_2.x0(2131231070, composer, 0), null, null, AppColors.highlight, composer, 56, 4)
                Unit
            }

            5 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                R.k0_2.a(Fe.C_2.x0(2131231064, composer, 0), null, null, AppColors.highlight, composer, 56, 4)
                Unit
            }

            6 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Same shape as kinds 2 and 3, with 38f and 5f matching spacer38x5.
                A.v_2.a(androidx.compose.foundation.layout.c_2.o(modifier, 38f, 5f), composer, 6)
                Unit
            }

            7 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Full-width row, 4dp spacing, vertically centered
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // The measure policy, the local map and the materialized modifier are all computed
                // before Z(). They then go to the three U.d_2.a0 calls that follow the l or i0
                // branch.
                val measurePolicy = A.B0_2.b(A.o_2.h(4f), g0.b_2.k, composer, 54)
                val composerImpl = composer as U.p_2
                // The hash is read once here. That same value is later compared with K() and
                // passed twice to r3.a_2.n.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = g0.a_2.d(composer, rowModifier)
                val nodeFactory = F0.j.b
                composerImpl.Z()
                // When O is true, l receives the node factory; otherwise i0 is called. Exactly one
                // of the two runs on each invocation.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composer, measurePolicy)
                U.d_2.a0(F0.j.f, composer, localMap)
                val setKeyHash = F0.j.j
                // The hash update runs only when O is true or K() differs from the captured hash.
                // For example, an unchanged hash with O false skips it.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                U.d_2.a0(F0.j.d, composer, materializedModifier)
                // The image is emitted before the label, so it comes first in the row. The label
                // text is a string resource read through z6.b_2.V.
                l3.P_2.a(Fe.C_2.x0(2131231088, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                o2_2.b(
                    z6.b_2.V(composer, 2131952105), null, n0.x_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, Typography2.styles.body, composer, 384, 0, 65530
                )
                // p(true) comes after both children, so everything in the row is emitted between
                // Z() and this call.
                composerImpl.p(true)
                Unit
            }

            // This branch passes g0.o_2.a straight into the padding call instead of using the
            // modifier local, although both hold the same value.
            8 -> {
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                // Drag handle: padded, rounded, translucent grey bar
                A.f_2.b(
                    composer,
                    z6.b_2.j(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.o(
                                androidx.compose.foundation.layout.a_2.q(g0.o_2.a, 0.0f, 8f, 0.0f, 16f, 5),
                                36f, 5f
                            ),
                            n0.Q_2.e(4283321934L), H.e_2.b(2.5f)
                        ),
                        0.8f
                    )
                )
                Unit
            }

            9 -> {
                val composer = composerArg as U.l_2
                val composerImpl = composer as U.p_2
                composerImpl.V(149433960)
                val value = A.N_2()
                composerImpl.p(false)
                value
            }

            10 -> {
                val composer = composerArg as U.l_2
                val composerImpl = composer as U.p_2
                composerImpl.V(296844764)
                val value = A.N_2()
                composerImpl.p(false)
                value
            }

            else -> {
                // Any kind outside 0 to 10 ends up here. It runs the same skip test as kinds 2 to
                // 8.
                val composer = composerArg as U.l_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val center = g0.b_2.e
                // The text's modifier is the shared modifier combined with g0.b_2.e through
                // layout.b_2.a.a. The style argument is null here, unlike kind 7, which passes
                // Typography2.styles.body.
                o2_2.b(
                    "\uD83E\uDEAB", androidx.compose.foundation.layout.b_2.a.a(modifier, center), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
                )
                Unit
            }
        }
    }

    /**
     * There is exactly one instance for each kind from 0 to 10, eleven in all. No field builds an
     * instance that reaches the final branch.
     */
    companion object {
        @JvmField
        val groupValueFirst = ComposeScreenLambda(0)

        @JvmField
        val groupValueSecond = ComposeScreenLambda(1)

        @JvmField
        val spacer50x5 = ComposeScreenLambda(2)

        @JvmField
        val spacer40x4 = ComposeScreenLambda(3)

        @JvmField
        val firstIcon = ComposeScreenLambda(4)

        @JvmField
        val secondIcon = ComposeScreenLambda(5)

        @JvmField
        val spacer38x5 = ComposeScreenLambda(6)

        @JvmField
        val imageLabelRow = ComposeScreenLambda(7)

        @JvmField
        val dragHandle = ComposeScreenLambda(8)

        @JvmField
        val groupValueThird = ComposeScreenLambda(9)

        @JvmField
        val groupValueFourth = ComposeScreenLambda(10)
    }
}
