/*
 * Composable content lambda that renders a field's default text as a hint. The text is drawn in
 * the hint color of the field's current colors, using the TextStyle given at construction. Both
 * kinds run identical code and return Unit, and the composer may skip the whole body. The state
 * and style are captured at construction, but the text and colors are read from the state on each
 * run that is not skipped.
 */
package app.ui.compose5;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import R.TextComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final TextStyle content;
    public final LkTextFieldUiState state;
    /**
     * Kind 0 and any other value behave identically.
     */
    public final int kind;

    public TextContentLambda(LkTextFieldUiState state, TextStyle textStyle, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = textStyle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                // skip when nothing changed and the composer allows skipping
                if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    LkTextFieldUiState state = this.state;
                    String string2 = state.getDefaultText();
                    // Colors come through the nested state, so a change in that inner state alters
                    // the hint color on the next run.
                    LkTextFieldColors colors = state.getState().getColors();
                    TextStyle content = this.content;
                    // Only the text, color and style are set; the remaining arguments keep their
                    // defaults.
                    TextComposable.text(string2, null, colors.getHintColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    LkTextFieldUiState state = this.state;
                    String string2 = state.getDefaultText();
                    LkTextFieldColors colors = state.getState().getColors();
                    TextStyle content = this.content;
                    TextComposable.text(string2, null, colors.getHintColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
