package app.theme;

import O0.L_2;
import O0.x_2;

import T0.A_2;
import T0.t_2;

import com.google.android.material.sidesheet.a_2;

public abstract class Typography2 {
    public static final LkTypography typography;

    static {
        t_2 bodyFonts = FontFamilies.bodyFonts;
        t_2 labelFonts = FontFamilies.labelFonts;
        // TextStyles passes these A_2 constants directly, so changing an alias here does not
        // affect it.
        A_2 regular = A_2.j;
        A_2 medium = A_2.h;
        A_2 semiBold = A_2.i;
        A_2 light = A_2.l;

        // The only style here with 0L in the size slot, paired with a different final int.
        L_2 displayLarge = new L_2(0L, 0L, regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252891);
        L_2 displayMedium = new L_2(0L, a_2.M(23), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 displaySmall = new L_2(0L, a_2.M(20), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 headlineLarge = new L_2(0L, a_2.M(18), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 bodyLarge = new L_2(0L, a_2.M(16), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 headlineSmall = new L_2(0L, a_2.M(18), medium, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 titleLarge = new L_2(0L, a_2.M(16), semiBold, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 titleMedium = new L_2(0L, a_2.M(16), medium, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        // Passes a_2.M(21) in the eighth slot and null instead of new x_2(false), with its own
        // final int.
        L_2 titleSmall = new L_2(0L, a_2.M(14), medium, bodyFonts, 0L, null, 0, a_2.M(21), null, 16646105);
        L_2 bodySmall = new L_2(0L, a_2.M(13), medium, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 bodyMedium = new L_2(0L, a_2.M(18), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);

        // labelLarge and labelMedium use bodyFonts; only the *Labels styles use labelFonts.
        L_2 labelLarge = new L_2(0L, a_2.M(16), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 labelMedium = new L_2(0L, a_2.M(16), semiBold, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        // Passes null instead of new x_2(false), with its own final int.
        L_2 bodyExtraSmall = new L_2(0L, a_2.M(14), regular, bodyFonts, 0L, null, 0, 0L, null, 16777177);
        // Passes a_2.L(19.6) in the eighth slot; the final int matches headlineStyle in
        // TextStyles.
        L_2 labelSmall = new L_2(0L, a_2.M(14), semiBold, bodyFonts, 0L, null, 0, a_2.L(19.6), new x_2(false), 16121817);
        L_2 overlineText = new L_2(0L, a_2.M(13), regular, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 overlineTextBold = new L_2(0L, a_2.M(13), medium, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 overlineTextXSmall = new L_2(0L, a_2.M(11), medium, bodyFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 displayLargeLabels = new L_2(0L, a_2.M(20), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 displayMediumLabels = new L_2(0L, a_2.M(18), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 displaySmallLabels = new L_2(0L, a_2.M(16), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 bodyLargeLabels = new L_2(0L, a_2.M(14), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 bodyMediumLabels = new L_2(0L, a_2.M(13), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);
        L_2 bodySmallLabels = new L_2(0L, a_2.M(11), light, labelFonts, 0L, null, 0, 0L, new x_2(false), 16252889);

        // Arguments are positional and do not follow the declaration order above (bodyMedium comes
        // eighteenth), so match each one to the Typography constructor parameter.
        typography = new LkTypography(
            displayLarge,
            displayMedium,
            displaySmall,
            headlineLarge,
            bodyLarge,
            headlineSmall,
            titleLarge,
            titleMedium,
            titleSmall,
            bodySmall,
            labelLarge,
            labelMedium,
            bodyExtraSmall,
            labelSmall,
            overlineText,
            overlineTextBold,
            overlineTextXSmall,
            bodyMedium,
            displayLargeLabels,
            displayMediumLabels,
            displaySmallLabels,
            bodyLargeLabels,
            bodyMediumLabels,
            bodySmallLabels
        );
    }

    /**
     * Returns the single instance built once during class initialization.
     */
    public static final LkTypography getTypography() {
        return typography;
    }
}
