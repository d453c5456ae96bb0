/*
 * Composes a padded, sized and clipped card through UiHelpers.PaddedContent with
 * ChipTextStyles.chipStyle, and skips when j is unchanged. After the group ends, it registers a
 * ContentLambda so that recomposition calls renderCard again with the same values.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import app.ui2.CornerShape;
import app.ui3.UiHelpers;

public abstract class CardRenderer {
    public static final void renderCard(int i, long j, Composer composer, Modifier modifier) {
        int changedInstance;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2139749175);
        int dirty = i;
        // The composer is only asked about j when the caller's flags carry no change state for it.
        // An unchanged j adds 2 and a changed j adds 4.
        if ((i & 14) == 0) {
            if (composerImpl.changed(j)) {
                changedInstance = 4;
            } else {
                changedInstance = 2;
            }
            dirty |= changedInstance;
        }
        // the modifier argument is always treated as defaulted
        dirty |= 48;
        // An unchanged j gives 2|48 = 50 and 50 & 91 = 18, so a skipping composer skips. A changed
        // j gives 52 & 91 = 16, so the card is composed.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            UiHelpers.PaddedContent(ClipKt.clip(LayoutModifiers.size(LayoutModifiers.padding(modifier,
                    16, 4, 0.0f, 8, 4), 40, 29), new CornerShape(8)), null, j, ChipTextStyles.chipStyle, composerImpl, ((dirty << 9) & 7168) | 24576);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(j, modifier, i));
        }
    }
}
