package app.gacha.ui;

import app.alarm.ui.ComposeUiHelpers;

public final class GachaPanelLambda implements Re.e_2 {
    public final U.b1_2 state;
    public final String label;
    public final int count;
    public final int total;

    public GachaPanelLambda(U.b1_2 state, String str, int i, int i2) {
        this.state = state;
        this.label = str;
        this.count = i;
        this.total = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        U.l_2 composer = (U.l_2) obj;
        U.p_2 composerImpl;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (U.p_2) composer).B()) {
            composerImpl.P();
        } else {
            U.p_2 composerImpl3 = (U.p_2) composer;
            // This V call and p(false) below enclose the lookup and must stay paired in this
            // order.
            composerImpl3.V(650908381);
            // Reuse the remembered reader; create and store it only on first composition
            Object value = composerImpl3.K();
            if (value == U.k.a) {
                value = new StateReader(this.state, 1);
                composerImpl3.f0(value);
            }
            Re.a_2 readState = (Re.a_2) value;
            composerImpl3.p(false);
            // readState comes from the stored value, while label, count and total come from this
            // instance.
            ComposeUiHelpers.ClickableContainer(readState, c0.c_2.b(-2082373923, new GachaProgressLambda(this.label, this.count, this.total), composerImpl3), composerImpl3, 54);
        }
        return Ee.z_2.a;
    }
}
