/*
 * Holds shared spacing sizes and padding values, all computed once in a static initializer.
 * Several values are built from others, so changing one size also changes every value built from
 * it.
 */
package app.button;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class PaddingTokens {

    public static final float BaseSpacing;
    public static final PaddingValues ChipInsets;
    public static final float ContentPadding;
    public static final PaddingValues ChipPadding;
    public static final float LargeSpacing;
    public static final float IconSpacing;
    public static final float MediumSpacing;
    public static final PaddingValues FooterInsets;
    public static final float SmallSpacing;
    public static final float TinySpacing;
    public static final PaddingValues HeaderInsets;
    public static final PaddingValues HeaderPadding;
    public static final PaddingValues FooterPadding;

    static {
        float horizontalPadding = 16;
        // Each constant is assigned before any later line reads it, because Java rejects a read of
        // a blank static final by simple name before its assignment.
        LargeSpacing = 48;
        SmallSpacing = 12;
        MediumSpacing = 40;
        BaseSpacing = 8;
        // IconSpacing copies BaseSpacing (8), so changing BaseSpacing also changes IconSpacing and
        // ChipPadding.
        IconSpacing = BaseSpacing;
        ContentPadding = 24;
        TinySpacing = 4;
        // The header and footer pairs are built from identical arguments (16, 0, 24, 0, 10 and
        // then 24, 2), so they start with equal settings.
        HeaderPadding = androidx.compose.foundation.layout.a_2.c(horizontalPadding, 0.0F, ContentPadding, 0.0F, 10);
        HeaderInsets = androidx.compose.foundation.layout.a_2.a(ContentPadding, 2);
        FooterPadding = androidx.compose.foundation.layout.a_2.c(horizontalPadding, 0.0F, ContentPadding, 0.0F, 10);
        FooterInsets = androidx.compose.foundation.layout.a_2.a(ContentPadding, 2);
        ChipPadding = androidx.compose.foundation.layout.a_2.c(IconSpacing, 0.0F, SmallSpacing, 0.0F, 10);
        ChipInsets = androidx.compose.foundation.layout.a_2.a(SmallSpacing, 2);
    }

}
