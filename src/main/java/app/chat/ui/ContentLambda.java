/*
 * Reruns one of two composables with saved arguments when Compose calls it with a Composer and an
 * int. type 0, from the (long, Modifier, int) constructor, reruns CardRenderer.renderCard. type 1,
 * from the (Modifier, long, int) constructor, reruns ComposeUtils.LoadingIndicator.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui7.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Holds the caller's flags. On each rerun they are ORed with 1 and then passed through
     * updateChangedFlags, so 0 becomes 1 before that call.
     */
    public final int changed;
    public final long style;
    public final Modifier modifier;
    public final int type;

    public ContentLambda(long j, Modifier modifier, int i) {
        this.type = 0;
        this.style = j;
        this.modifier = modifier;
        this.changed = i;
    }

    public ContentLambda(Modifier modifier, long j, int i) {
        this.type = 1;
        this.modifier = modifier;
        this.style = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ((Number) obj2).intValue();
                Modifier modifier = this.modifier;
                CardRenderer.renderCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.style, (Composer) obj, modifier);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                ComposeUtils.LoadingIndicator(updateChangedFlags, this.style, (Composer) obj, modifier2);
                return Unit.INSTANCE;
        }
    }
}
