/*
 * Compose content lambda that draws Badges.BadgeBox with two composable lambdas. The first is a
 * ScreenRenderer built from the destination and the theme state. The second is a BadgedIconContent
 * built from the title resource and the compact flag.
 */
package app.home3;

import navigation2.Destination;
import app.ui.compose2.ScreenRenderer;
import R.Badges;
import app.cache.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Destination destination;
    public final boolean compact;
    public final int titleRes;
    public final MutableState theme;

    public ScreenContent(Destination destination, MutableState theme, int titleRes, boolean compact) {
        this.destination = destination;
        this.theme = theme;
        this.titleRes = titleRes;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the changed flags show nothing to recompose and the composer is skipping, the whole
        // group is skipped and nothing is drawn. Otherwise both lambdas are rebuilt through
        // composableLambda with the current composer.
        if((((Number)obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Badges.BadgeBox(ComposableLambdaKt.composableLambda(-1178511036, new ScreenRenderer(23, destination, theme), composer), null, ComposableLambdaKt.composableLambda(-558508346, new BadgedIconContent(titleRes, compact), composer), composer, 390);

        return Unit.INSTANCE;
    }
}
