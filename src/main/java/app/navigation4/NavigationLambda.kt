/*
 * Builds one function object whose behaviour depends on the variant number fixed at construction.
 * Each call casts its argument to the type that variant expects, and a wrong type throws
 * ClassCastException. Some variants ignore the value and return J_2.b, I_2.b or Unit. Some
 * delegate to the fade-in or fade-out transitions, and some call d_2.N with a constant. The
 * highest variants return a copy of an AlarmPreviewScreenState with one field nulled or one sheet
 * or dialog flag set to false.
 */
package app.navigation4

import alarm.preview.AlarmPreviewScreenState
import app.ui.transition.fadeInTransition
import app.ui.transition.fadeOutTransition
import D0.S_2
import Vf.e_2
import app.repository.i_2
import l3.O
import n0.Q_2
import p0.d_2
import t.I_2
import t.J_2
import t.n_2

/**
 * The variant never changes after construction, and any value not matched below, negatives
 * included, falls to the else branch.
 */
class NavigationLambda(private val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // The cast only checks the argument's type, because its value is never read and
                // J_2.b is returned whatever it holds.
                p1 as n_2
                J_2.b
            }
            1 -> {
                // Only the type of the argument is checked, and the call returns Unit.
                p1 as O
                Unit
            }
            2 -> fadeInTransition(p1 as n_2)
            3 -> {
                p1 as n_2
                I_2.b
            }
            4 -> fadeOutTransition(p1 as n_2)
            5 -> fadeInTransition(p1 as n_2)
            6 -> {
                p1 as n_2
                I_2.b
            }
            7 -> fadeOutTransition(p1 as n_2)
            8 -> {
                p1 as O
                Unit
            }
            9 -> {
                p1 as n_2
                I_2.b
            }
            10 -> {
                p1 as n_2
                J_2.b
            }
            11 -> {
                p1 as n_2
                I_2.b
            }
            12 -> {
                p1 as n_2
                J_2.b
            }
            13 -> {
                p1 as O
                Unit
            }
            14 -> {
                p1 as n_2
                I_2.b
            }
            15 -> {
                p1 as n_2
                J_2.b
            }
            16 -> {
                p1 as n_2
                I_2.b
            }
            17 -> {
                p1 as n_2
                J_2.b
            }
            18 -> {
                // Calls d_2.N on the argument with the constant from Q_2.e, zeros for the next
                // three values and 126 last. Its result is dropped, and Unit is returned.
                d_2.N(p1 as d_2, Q_2.e(4281216558L), 0L, 0L, 0.0f, 126)
                Unit
            }
            19 -> {
                d_2.N(p1 as d_2, Q_2.e(4280229663L), 0L, 0L, 0.0f, 126)
                Unit
            }
            20 -> {
                p1 as S_2
                Unit
            }
            21 -> {
                // Returns the argument itself, typed as i_2 after the cast.
                p1 as i_2
            }
            22 -> {
                d_2.N(p1 as d_2, Q_2.e(4280229663L), 0L, 0L, 0.0f, 126)
                Unit
            }
            // The state comes from field a of the e_2 argument. The copy changes one field and
            // leaves the original state object untouched.
            23 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(live2dPath = null)
            }
            24 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(showSnackBar = null)
            }
            25 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(isAlarmPreviewBottomSheetVisible = false)
            }
            26 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(isMembershipBottomSheetVisible = false)
            }
            27 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(isPermissionDeniedNoticeBottomSheetVisible = false)
            }
            // Variant 28 clears alarmData, and every unmatched variant instead returns a copy with
            // isDeleteDialogVisible set to false.
            28 -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(alarmData = null)
            }
            else -> {
                ((p1 as e_2).a as AlarmPreviewScreenState).copy(isDeleteDialogVisible = false)
            }
        }
    }
}
