package app.theme;

import Fe.n_2;

import Gf.d_2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontFamilies {
    public static final FontFamily bodyFonts;
    public static final FontFamily labelFonts;
    public static final FontFamily displayFonts;
    /** The family of plain text, as the chat room's styles name it: the body fonts. */
    public static final FontFamily defaultFamily;

    static {
        // Each d_2.f pairs a resource id with a weight; body and label lists cover the same
        // five weights.
        bodyFonts = FontFamilyKt.FontFamily(n_2.W(new Font[]{
            d_2.f(2131296264, FontWeight.Companion.getNormal()),
            d_2.f(2131296263, FontWeight.Companion.getMedium()),
            d_2.f(2131296265, FontWeight.Companion.getSemiBold()),
            d_2.f(2131296261, FontWeight.Companion.getBold()),
            d_2.f(2131296262, FontWeight.Companion.getExtraBold())
        }));

        labelFonts = FontFamilyKt.FontFamily(n_2.W(new Font[]{
            d_2.f(2131296259, FontWeight.Companion.getNormal()),
            d_2.f(2131296258, FontWeight.Companion.getMedium()),
            d_2.f(2131296260, FontWeight.Companion.getSemiBold()),
            d_2.f(2131296256, FontWeight.Companion.getBold()),
            d_2.f(2131296257, FontWeight.Companion.getExtraBold())
        }));

        // Lists only the normal and bold weights.
        displayFonts = FontFamilyKt.FontFamily(n_2.W(new Font[]{
            d_2.f(2131296269, FontWeight.Companion.getNormal()),
            d_2.f(2131296268, FontWeight.Companion.getBold())
        }));
        defaultFamily = bodyFonts;
    }
}
