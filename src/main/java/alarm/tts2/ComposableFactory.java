/*
 * Composable function object whose behaviour is chosen by kind. Kinds 0 and 1 each open a replace
 * group, create a fresh SetNicknameState inside it, and return that state. Every other kind, such
 * as Preview, draws a small Box and returns Unit. The second argument is the composer's int flag
 * word.
 */
package alarm.tts2;

import androidx.compose.foundation.layout.BoxKt;
import layouts.SetNicknameState;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.LayoutModifiers;

import ui.ModifierCompanion;

public final class ComposableFactory implements Function2 {
    public static final ComposableFactory Default = new ComposableFactory(1);
    public static final ComposableFactory Empty = new ComposableFactory(0);
    public static final ComposableFactory Preview = new ComposableFactory(2);
    /**
     * Fixed at construction: 0 for Empty, 1 for Default, 2 for Preview. Any value other than 0 or
     * 1 takes the default branch.
     */
    public final int kind;

    public ComposableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The key differs from kind 1's, so the two state-producing kinds occupy separate
                // groups.
                composerImpl.startReplaceGroup(-1838060251);
                SetNicknameState state = new SetNicknameState();
                composerImpl.endReplaceGroup();
                return state;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                ComposerImpl composerImpl = (ComposerImpl)composer;
                composerImpl.startReplaceGroup(162229650);
                SetNicknameState state = new SetNicknameState();
                composerImpl.endReplaceGroup();
                return state;
            }
            default: {
                Composer composer = (Composer)object;
                ComposerImpl composerImpl;
                // Skips only when the flag bits masked by 11 equal exactly 2 and the composer
                // allows skipping. For example, flags 2 skip, while flags 3 give 3 & 11 = 3 and
                // draw.
                if((((Number)object2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    // The Box is sized 50 by 5 on the bare companion modifier.
                    BoxKt.Box(LayoutModifiers.size(ModifierCompanion.INSTANCE, 50, 5), composer, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
