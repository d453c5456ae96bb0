/*
 * Replays a GachaComposables.drawStars call with the captured count, modifier, size and spacing
 * whenever it is invoked with a composer.
 */
package app.gacha.ui;

public final class SpacedLambda implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final float spacing;

    /**
     * The last argument becomes $changed; its lowest bit is forced on before it goes through
     * U.d_2.e0 on each draw.
     */
    public SpacedLambda(int i, androidx.compose.ui.Modifier modifier, float size, float spacing, int i2) {
        this.count = i;
        this.modifier = modifier;
        this.size = size;
        this.spacing = spacing;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        GachaComposables.drawStars(this.count, this.modifier, this.size, this.spacing, composer, U.d_2.e0(this.$changed | 1));
        return Ee.z_2.a;
    }
}
