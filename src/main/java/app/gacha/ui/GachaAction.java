/*
 * Deferred click action that, when invoked, sends a new GoToPurchase for the captured gacha to the
 * handler; every index, including unexpected values, takes that same path.
 */
package app.gacha.ui;

import kotlin.jvm.functions.Function1;
import com.prinovio.loki.domain.gacha.model.Gacha;
import tellebex.GoToPurchase;

public final class GachaAction implements kotlin.jvm.functions.Function0 {
    public final Function1 handler;
    public final Gacha gacha;
    public final int index;

    /**
     * Argument order differs from field order: the first argument is the handler and the third is
     * the index.
     */
    public GachaAction(Function1 navResultHandler2, Gacha gacha, int i) {
        this.index = i;
        this.handler = navResultHandler2;
        this.gacha = gacha;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.handler.invoke(new GoToPurchase(this.gacha));
                return Ee.z_2.a;
            case 1:
                this.handler.invoke(new GoToPurchase(this.gacha));
                return Ee.z_2.a;
            default:
                this.handler.invoke(new GoToPurchase(this.gacha));
        }
        return Ee.z_2.a;
    }
}
