/*
 * Renders one of several pieces of UI for a T1_2 value, chosen by an integer variant fixed at
 * construction. invoke casts its first argument to U.l_2 and its second to a Number bit set, and
 * every path returns the Ee.z_2.a singleton. Variant 0 and any value outside 0 to 3 emit the
 * String in data.a.a through o2_2.b, each with a different style. Variants 1 to 3 emit a button
 * through R.u0_2.k only when data.a.b is non-null, each wiring a DataDismissAction with its own
 * index and a ChatLambda with its own code.
 */
package app.ui2;

import R.T1_2;
import R.o2_2;
import app.chat.ui.ChatLambda;
import app.snackbar.DataDismissAction;
import app.theme.Typography2;

public final class SlotContent2 implements Re.e_2
{
    /**
     * Selects the branch in invoke; 0 to 3 have their own cases and every other value, negative
     * ones included, falls to the default text branch.
     */
    public final int variant;
    public final T1_2 data;
    
    public SlotContent2(final T1_2 data, final int variant) {
        this.variant = variant;
        this.data = data;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Compared by identity with what K returns; a match forces a new DataDismissAction to be
        // built and handed to f0.
        final U.Q_2 empty = U.k.a;
        final Ee.z_2 unit = Ee.z_2.a;
        final T1_2 data = this.data;
        switch (this.variant) {
            default: {
                final U.l_2 composer = (U.l_2)o;
                // Early exit: only when the Number masked with 0xB equals 2 and B returns true
                // does the branch call P and return with nothing emitted. For example, 2 or 6 pass
                // the mask test (6 & 0xB = 2), while 3 or 4 fail it and always render. The same
                // check opens every case.
                if ((((Number)o2).intValue() & 0xB) == 0x2) {
                    final U.p_2 composerImpl = (U.p_2)composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                final String message = data.a.a;
                // The style is derived from Typography2.typography.m with n0.x_2.e as the second
                // argument and is rebuilt on every call of this branch.
                final O0.L_2 style = O0.L_2.b(Typography2.typography.m, n0.x_2.e, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
                // Unlike case 0, this text gets a modifier from c_2.f with 1.0F, a Z0.i_2(3) value
                // and the derived style.
                o2_2.b(message, androidx.compose.foundation.layout.c_2.f(g0.o_2.a, 1.0F), 0L, 0L, null, null, null, 0L, null, new Z0.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020);
                return unit;
            }
            case 3: {
                final U.l_2 composer2 = (U.l_2)o;
                if ((((Number)o2).intValue() & 0xB) == 0x2) {
                    final U.p_2 composerImpl = (U.p_2)composer2;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // A null second string means no button: the case returns the unit value having
                // emitted nothing past the skip check.
                final String label = data.a.b;
                if (label != null) {
                    final A.w0_2 buttonPadding = R.D_2.a;
                    final float buttonToken = T.r_2.a;
                    final R.C_2 buttonColors = R.D_2.f(R.T_2.d(composer2, 5), composer2);
                    final U.p_2 composerImpl = (U.p_2)composer2;
                    // Each button case passes its own constant to V; every path that calls V here
                    // also reaches p(false) before the button call.
                    composerImpl.V(-908588560);
                    final boolean changed = composerImpl.f(data);
                    Object k = composerImpl.K();
                    // The click action is rebuilt only when f reports data as changed or K returns
                    // the sentinel; otherwise the stored DataDismissAction is reused. The index is
                    // 2 here, 1 in case 2 and 0 in case 1, so it equals the variant minus one.
                    if (changed || k == empty) {
                        k = new DataDismissAction(data, 2);
                        composerImpl.f0(k);
                    }
                    final Re.a_2 onClick = (Re.a_2)k;
                    composerImpl.p(false);
                    // The button content comes from c0.c_2.b with a ChatLambda carrying the label
                    // and the code 3; 805306368 and 494 are passed unchanged in all three button
                    // cases.
                    R.u0_2.k(onClick, null, false, null, buttonColors, null, null, null, null, c0.c_2.b(-1832520063, new ChatLambda(label, 3), composerImpl), composerImpl, 805306368, 494);
                }
                return unit;
            }
            case 2: {
                final U.l_2 composer3 = (U.l_2)o;
                if ((((Number)o2).intValue() & 0xB) == 0x2) {
                    final U.p_2 composerImpl = (U.p_2)composer3;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                final String label2 = data.a.b;
                if (label2 != null) {
                    final A.w0_2 buttonPadding2 = R.D_2.a;
                    final float buttonToken2 = T.r_2.a;
                    final R.C_2 buttonColors2 = R.D_2.f(R.T_2.d(composer3, 5), composer3);
                    final U.p_2 composerImpl2 = (U.p_2)composer3;
                    // Only the V key, the action index 1 and the ChatLambda code 2 differ from
                    // case 3, so any change to the button flow has to be made in all three cases.
                    composerImpl2.V(1790078322);
                    final boolean changed2 = composerImpl2.f(data);
                    Object k2 = composerImpl2.K();
                    if (changed2 || k2 == empty) {
                        k2 = new DataDismissAction(data, 1);
                        composerImpl2.f0(k2);
                    }
                    final Re.a_2 onClick2 = (Re.a_2)k2;
                    composerImpl2.p(false);
                    R.u0_2.k(onClick2, null, false, null, buttonColors2, null, null, null, null, c0.c_2.b(1247240295, new ChatLambda(label2, 2), composerImpl2), composerImpl2, 805306368, 494);
                }
                return unit;
            }
            case 1: {
                final U.l_2 composer4 = (U.l_2)o;
                if ((((Number)o2).intValue() & 0xB) == 0x2) {
                    final U.p_2 composerImpl = (U.p_2)composer4;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                final String label3 = data.a.b;
                if (label3 != null) {
                    final A.w0_2 buttonPadding3 = R.D_2.a;
                    final float buttonToken3 = T.r_2.a;
                    final R.C_2 buttonColors3 = R.D_2.f(R.T_2.d(composer4, 5), composer4);
                    final U.p_2 composerImpl3 = (U.p_2)composer4;
                    // Case 1 uses action index 0 and ChatLambda code 1; data.a.b is read
                    // separately in each case, so a null label hides the button whichever button
                    // variant is set.
                    composerImpl3.V(-3331861);
                    final boolean changed3 = composerImpl3.f(data);
                    Object k3 = composerImpl3.K();
                    if (changed3 || k3 == empty) {
                        k3 = new DataDismissAction(data, 0);
                        composerImpl3.f0(k3);
                    }
                    final Re.a_2 onClick3 = (Re.a_2)k3;
                    composerImpl3.p(false);
                    R.u0_2.k(onClick3, null, false, null, buttonColors3, null, null, null, null, c0.c_2.b(-1046036537, new ChatLambda(label3, 1), composerImpl3), composerImpl3, 805306368, 494);
                }
                return unit;
            }
            case 0: {
                final U.l_2 composer5 = (U.l_2)o;
                if ((((Number)o2).intValue() & 0xB) == 0x2) {
                    final U.p_2 composerImpl = (U.p_2)composer5;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Plain text of data.a.a with Typography2.typography.n as is and no modifier,
                // unlike the default branch.
                o2_2.b(data.a.a, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography2.typography.n, composer5, 0, 0, 65534);
                return unit;
            }
        }
    }
}
