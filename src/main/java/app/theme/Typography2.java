/*
 * Builds the theme's single LkTypography once, during class initialization. It picks the body and
 * label font families and four weights, makes twenty-four TextStyles through
 * TextStyleArgs.textStyle, and hands them in order to the LkTypography constructor. Most styles
 * share one argument shape and differ only in size, weight and family. A few change the eighth
 * argument, the PlatformTextStyle slot or the final int. The fields after the static block can
 * read typography because Java runs static initializers in textual order.
 */
package app.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Typography2 {
    public static final LkTypography typography;

    static {
        // Body fonts back every style down to overlineTextXSmall, and the six Labels styles use
        // labelFonts.
        FontFamily bodyFonts = FontFamilies.bodyFonts;
        FontFamily labelFonts = FontFamilies.labelFonts;
        // Here regular holds semi-bold, medium holds normal, semiBold holds medium and light holds
        // extra-bold, so read each style below by these values.
        FontWeight regular = FontWeight.Companion.getSemiBold();
        FontWeight medium = FontWeight.Companion.getNormal();
        FontWeight semiBold = FontWeight.Companion.getMedium();
        FontWeight light = FontWeight.Companion.getExtraBold();

        // Unlike the rest, this passes 0L as the size and ends with 16252891 instead of 16252889.
        TextStyle displayLarge = TextStyleArgs.textStyle(0L, 0L, regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252891);
        TextStyle displayMedium = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(23), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle displaySmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(20), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle headlineLarge = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(18), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle bodyLarge = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        // Uses the same 18 sp as headlineLarge, but at the normal weight held in medium.
        TextStyle headlineSmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(18), medium, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle titleLarge = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), semiBold, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle titleMedium = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), medium, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        // Passes TextUnitKt.getSp(21) in the eighth slot and null instead of new PlatformTextStyle(false), with its own
        // final int.
        TextStyle titleSmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(14), medium, bodyFonts, 0L, null, 0, TextUnitKt.getSp(21), null, 16646105);
        TextStyle bodySmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(13), medium, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        // At 18 sp and semi-bold, this is larger than bodyLarge's 16 sp.
        TextStyle bodyMedium = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(18), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);

        // labelLarge repeats bodyLarge's arguments exactly: 16 sp, semi-bold and body fonts.
        TextStyle labelLarge = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle labelMedium = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), semiBold, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        // Passes null instead of new PlatformTextStyle(false), with its own final int.
        TextStyle bodyExtraSmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(14), regular, bodyFonts, 0L, null, 0, 0L, null, 16777177);
        // Passes TextUnitKt.getSp(19.6) in the eighth slot; the final int matches headlineStyle in
        // TextStyles.
        TextStyle labelSmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(14), semiBold, bodyFonts, 0L, null, 0, TextUnitKt.getSp(19.6), new PlatformTextStyle(false), 16121817);
        // overlineText is 13 sp semi-bold, overlineTextBold is 13 sp at normal weight, and
        // overlineTextXSmall is 11 sp normal.
        TextStyle overlineText = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(13), regular, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle overlineTextBold = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(13), medium, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle overlineTextXSmall = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(11), medium, bodyFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        // The six Labels styles all use labelFonts at extra-bold, at 20, 18, 16, 14, 13 and 11 sp.
        TextStyle displayLargeLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(20), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle displayMediumLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(18), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle displaySmallLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(16), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle bodyLargeLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(14), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle bodyMediumLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(13), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);
        TextStyle bodySmallLabels = TextStyleArgs.textStyle(0L, TextUnitKt.getSp(11), light, labelFonts, 0L, null, 0, 0L, new PlatformTextStyle(false), 16252889);

        // Arguments are positional, so their order must match LkTypography's constructor. For
        // example, bodyMedium is passed eighteenth, after overlineTextXSmall, not beside the other
        // body styles.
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

    /** The theme's text styles, under the name that decompiled Kotlin reads. */
    public static final LkTypography Typography = typography;

    /** The theme's text styles, under the name that app/ui2's composable lambdas read. */
    public static final LkTypography styles = typography;

    /** A text button's label: the theme's labelLargeStrong. */
    public static final TextStyle buttonLabel = typography.getLabelLargeStrong();

    /**
     * Returns the same instance as the Typography and styles fields, so all three refer to one
     * object.
     */
    public static final LkTypography getTypography() {
        return typography;
    }
}
