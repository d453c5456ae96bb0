package app.theme;

import O0.L_2;
import O0.x_2;

import T0.A_2;
import T0.t_2;

import com.google.android.material.sidesheet.a_2;

public abstract class TextStyles {
    public static final L_2 labelStyle;
    public static final L_2 captionStyle;
    public static final L_2 headlineStyle;

    static {
        // All three styles share bodyFonts, so FontFamilies initializes first.
        t_2 fontFamily = FontFamilies.bodyFonts;

        labelStyle = new L_2(
            0L,
            a_2.M(16),
            A_2.j,
            fontFamily,
            0L,
            null,
            0,
            0L,
            new x_2(false),
            16252889);

        captionStyle = new L_2(
            0L,
            a_2.M(12),
            A_2.h,
            fontFamily,
            0L,
            null,
            0,
            0L,
            new x_2(false),
            16252889);

        // Only headlineStyle fills this slot; the other two styles pass 0L there.
        long letterSpacing = a_2.U(20.8F, 4294967296L);
        // Matches labelStyle except for letterSpacing and the final int argument.
        headlineStyle = new L_2(
            0L,
            a_2.M(16),
            A_2.j,
            fontFamily,
            0L,
            null,
            0,
            letterSpacing,
            new x_2(false),
            16121817);
    }
}
