/*
 * Draws a composed element from fixed inputs and runs when called with a Composer and an int flag
 * value. Each call either skips to the group end or builds the inputs and passes them, with
 * onClick and contentPadding, to R.u0_2.b. The inputs are the corner and height from state.size,
 * the caller's modifier, contentColor, label and shape. All fields are set once in the
 * constructor, and every call returns Unit.
 */
package app.button;

import A.u0_2;

import H.d_2;
import H.e_2;

import R.C_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v.u_2;

import app.ui.compose2.ScreenRenderer;

public final class ButtonContent implements Function2 {

    public final ButtonUiState state;
    public final C_2 shape;
    public final Modifier modifier;
    public final long contentColor;
    public final Function0 onClick;
    public final u0_2 contentPadding;
    public final String label;

    public ButtonContent(ButtonUiState buttonuistate, Modifier modifier, long contentColor, Function0 function0,
                         C_2 shape, u0_2 contentPadding, String label) {
        state = buttonuistate;
        this.modifier = modifier;
        this.contentColor = contentColor;
        onClick = function0;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.label = label;
    }

    public final Object invoke(Object composer, Object i) {
        Composer currentComposer = (Composer) composer;
        ComposerImpl composerImpl;
        // Because of short-circuit evaluation, the cast to ComposerImpl happens only when the
        // masked flag test equals 2, so on the other path any Composer works.
        if ((((Number) i).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {

            // The corner from state.size goes through e_2.b to become the fourth argument below,
            // while the shape field is passed separately as the fifth.
            d_2 cornerShape = e_2.b(state.size.corner);
            float height = state.size.height;
            Modifier phoneNumberUtils = androidx.compose.foundation.layout.c_2.h(modifier, height);
            float minSize = 24;
            // The result of c_2.h on the caller's modifier and state height is passed on with 24
            // for both of its remaining arguments.
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.a(phoneNumberUtils, minSize, minSize);
            u_2 ProgressStyle = m0.j.a(1,
                    contentColor);
            String label = this.label;
            ButtonUiState buttonuistate = state;
            // The state and label are captured in a ScreenRenderer, which is wrapped with the
            // current composer and becomes the tenth argument below.
            c0.b_2 composable = c0.c_2.b(-1207707562, new ScreenRenderer(
                    3, buttonuistate, label), currentComposer);
            C_2 c2 = shape;
            R.u0_2.b(onClick, sizedModifier, false, cornerShape, c2, null, ProgressStyle,
                    contentPadding, null, composable, currentComposer, 805306368, 292);
        }
        return Unit.INSTANCE;
    }
}
