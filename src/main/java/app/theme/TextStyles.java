/*
 * Builds three text styles on the body font family through TextStyleArgs.textStyle. They differ
 * only in size, weight, the eighth argument and the final int.
 */
package app.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextStyles {
    public static final TextStyle labelStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle headlineStyle;

    static {
        // All three styles share this family, so changing it changes the label, caption and
        // headline styles together.
        FontFamily fontFamily = FontFamilies.bodyFonts;

        labelStyle = TextStyleArgs.textStyle(
            0L,
            TextUnitKt.getSp(16),
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            0L,
            null,
            0,
            0L,
            new PlatformTextStyle(false),
            16252889);

        captionStyle = TextStyleArgs.textStyle(
            0L,
            TextUnitKt.getSp(12),
            FontWeight.Companion.getNormal(),
            fontFamily,
            0L,
            null,
            0,
            0L,
            new PlatformTextStyle(false),
            16252889);

        // Packs 20.8 with the sp unit tag, which gives the same kind of value getSp returns. It
        // goes in the eighth slot, where the other two styles pass 0L.
        long letterSpacing = TextUnitKt.pack(4294967296L, 20.8F);
        // Uses the same 16 sp semi-bold as labelStyle, but adds the packed value and ends with
        // 16121817 instead of 16252889.
        headlineStyle = TextStyleArgs.textStyle(
            0L,
            TextUnitKt.getSp(16),
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            0L,
            null,
            0,
            letterSpacing,
            new PlatformTextStyle(false),
            16121817);
    }
}
