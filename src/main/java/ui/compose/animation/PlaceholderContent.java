/*
 * Shared single composable that draws one icon from a drawable resource, with an empty description
 * and the ICON_TINT color. When the changed flags show nothing new and the composer is skipping,
 * it skips its group instead of drawing.
 */
package ui.compose.animation;

import app.ui.graphics.Palette;
import R.IconKt;
import app.ui.res.IconResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconKt.Icon(IconResources.painterResource(2131231064, composer, 0), "", null, Palette.ICON_TINT, composer, 3128, 4);
        }
        return Unit.INSTANCE;
    }
}
