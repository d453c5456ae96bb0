package app.theme;

import Fe.n_2;

import Gf.d_2;

import T0.A_2;
import T0.G_2;
import T0.t_2;

public abstract class FontFamilies {
    public static final t_2 bodyFonts;
    public static final t_2 labelFonts;
    public static final t_2 displayFonts;

    static {
        // Each d_2.f pairs a resource id with an A_2 constant; body and label lists cover the same
        // five constants.
        bodyFonts = new t_2(n_2.W(new G_2[]{
            d_2.f(2131296264, A_2.h),
            d_2.f(2131296263, A_2.i),
            d_2.f(2131296265, A_2.j),
            d_2.f(2131296261, A_2.k_2),
            d_2.f(2131296262, A_2.l)
        }));

        labelFonts = new t_2(n_2.W(new G_2[]{
            d_2.f(2131296259, A_2.h),
            d_2.f(2131296258, A_2.i),
            d_2.f(2131296260, A_2.j),
            d_2.f(2131296256, A_2.k_2),
            d_2.f(2131296257, A_2.l)
        }));

        // Lists only h and k_2.
        displayFonts = new t_2(n_2.W(new G_2[]{
            d_2.f(2131296269, A_2.h),
            d_2.f(2131296268, A_2.k_2)
        }));
    }
}
