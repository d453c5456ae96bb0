/*
 * Composable content lambda with three kinds that share untyped fields. The fields are cast
 * differently per kind, so the constructor arguments must match the kind. Kinds 0 and 1 draw a
 * text-field container box from the field state, colors, interaction source and shape. The default
 * kind draws a clickable text label. Its click is enabled only when the action is enabled and the
 * remembered text is not blank, and its click handler is remembered until the dispatcher or
 * targets change.
 */
package app.ui.compose5;

import lang.Unit;

import app.comments.ReportTarget;
import app.profile.ActionDispatcher;
import app.theme.AppTypography;
import app.theme.Dimens;
import ui.colors.MaterialColors;
import ui.colors.Palette;
import app.ui.gacha.StateHolderFactory;
import app.ui2.ClickActionLambda;

import R.ProgressConfig;
import R.RippleIndication;
import R.TextComposable;
import material.TextFieldColors;
import material.TextFieldDefaults;

import runtime.ComposerEmpty;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EmptyState;
import runtime.MutableState;
import runtime.MutableStateImpl;

import input.TextFieldValue;

import ui.Modifier;
import ui.ModifierCompanion;

import graphics.ColorUtils;

import foundation.BooleanHasher;

import text.IntParser;
import text.PercentUtils;

import interaction.MutableInteractionSource;

import shape.CornerShape;

import functions.Function0;
import functions.Function2;

import androidx.compose.foundation.ClickableModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;

public final class ActionLambda implements Function2 {
    public final boolean enabled;
    public final int kind;
    /**
     * LkTextFieldUiState for kinds 0 and 1, and ActionDispatcher otherwise. The wrong type throws
     * ClassCastException at invoke.
     */
    public final Object scope;
    /**
     * MutableInteractionSource for kinds 0 and 1, and the start ReportTarget otherwise.
     */
    public final Object onStart;
    /**
     * TextFieldColors for kinds 0 and 1, and the end ReportTarget otherwise.
     */
    public final Object onEnd;
    /**
     * CornerShape for kinds 0 and 1, and otherwise the mutable state holding the TextFieldValue.
     */
    public final Object stateHolder;

    public ActionLambda(boolean enabled, Object scope, Object onStart, Object onEnd, Object stateHolder, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.scope = scope;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 and 1 run identical code; every other value takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                // Reuses the previous output only when the masked flag bits equal 2 and the
                // composer can skip.
                if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                    LkTextFieldUiState state = (LkTextFieldUiState) this.scope;
                    // The same value is passed for both thickness arguments of containerBox.
                    float thickness = 1;
                    TextFieldColors textFieldColors = (TextFieldColors) this.onEnd;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.onStart;
                    defaults.containerBox(this.enabled, state.getColors(), interactionSource, textFieldColors, (CornerShape) this.stateHolder, thickness, thickness, composer, 14352384);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                    LkTextFieldUiState state = (LkTextFieldUiState) this.scope;
                    float thickness = 1;
                    TextFieldColors textFieldColors = (TextFieldColors) this.onEnd;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.onStart;
                    defaults.containerBox(this.enabled, state.getColors(), interactionSource, textFieldColors, (CornerShape) this.stateHolder, thickness, thickness, composer, 14352384);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MutableState textState = (MutableStateImpl) this.stateHolder;
                    // zero-width spaces do not count as entered text
                    boolean blank = PercentUtils.isBlank(IntParser.replace(((TextFieldValue) textState.getValue()).annotatedString.text, "\u200B", ""));
                    boolean enabled = this.enabled;
                    boolean clickable = !blank && enabled;
                    String string2 = StateHolderFactory.getString(composer, 2131951943);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    float f = Dimens.gap;
                    // The inner call sets one padding value to gap and leaves the others at 0; the
                    // outer call then adds margin and gap.
                    Modifier modifier = PaddingModifiers.padding(PaddingModifiers.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, f, 0.0f, 11), Dimens.margin, f);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(1727422831);
                    // When the slot still holds EMPTY, a new interaction source comes from
                    // BooleanHasher.create; otherwise the stored one is reused.
                    Object object3 = composerImpl2.rememberedValue();
                    EmptyState emptyState = ComposerEmpty.EMPTY;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (object3 == emptyState ? BooleanHasher.create(composerImpl2) : object3);
                    composerImpl2.end(false);
                    RippleIndication rippleIndication = ProgressConfig.create(0.0f, 6, 0L);
                    composerImpl2.startReplaceGroup(1727430350);
                    ActionDispatcher dispatcher = (ActionDispatcher) this.scope;
                    // The handler is rebuilt when the dispatcher or either target changed, or on
                    // first composition. textState is not part of this check, so a new state
                    // object alone keeps the old handler.
                    boolean changed = composerImpl2.changed(dispatcher);
                    ReportTarget startTarget = (ReportTarget) this.onStart;
                    changed = changed | composerImpl2.changed(startTarget);
                    ReportTarget endTarget = (ReportTarget) this.onEnd;
                    changed = changed | composerImpl2.changed(endTarget);
                    Object object4 = composerImpl2.rememberedValue();
                    if (changed || object4 == emptyState) {
                        object4 = new ClickActionLambda(dispatcher, startTarget, endTarget, textState, 1);
                        composerImpl2.updateRememberedValue(object4);
                    }
                    Function0 function0 = (Function0) object4;
                    composerImpl2.end(false);
                    // Color depends only on enabled: highlight, or whiteDeep at 0.6 alpha. Enabled
                    // with blank text therefore shows the highlight color while clicks stay
                    // disabled.
                    TextComposable.text(string2, ClickableModifiers.clickable(modifier, interactionSource, rippleIndication, clickable, null, function0, 24),
                            enabled ? MaterialColors.highlight : ColorUtils.withAlpha(0.6f, Palette.whiteDeep), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, AppTypography.typography.label, composerImpl2, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
