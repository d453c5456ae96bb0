/*
 * Builds three shared TextStyle values once, at class load. titleStyle and captionStyle copy
 * styles from a single read of Typography2.typography. The title overrides a colour and an sp
 * value of 19.8, and the caption overrides only an sp value of 20.8. bodyStyle is built directly
 * from its own colour, a 12 sp value, light weight and the default font family.
 */
package app.chat.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.theme.FontFamilies;
import app.theme.LkTypography;
import app.theme.TextStyleArgs;
import app.theme.Typography2;
import com.google.android.material.sidesheet.TextUnits;

public abstract class TypographyStyles {
    public static final TextStyle titleStyle;
    public static final TextStyle bodyStyle;
    public static final TextStyle captionStyle;

    static {
        LkTypography typography = Typography2.typography;
        titleStyle = TextStyleArgs.copy(typography.getDecorXLarge(), ColorKt.Color(4294901882L), 0L, null, null, 0L, null, 0,
                TextUnits.sp(19.8), null, null, 16646142);
        bodyStyle = TextStyleArgs.textStyle(ColorKt.Color(4294967295L), TextUnits.sp(12), FontWeight.Companion.getLight(), FontFamilies.defaultFamily, 0L, null, 0,
                TextUnits.sp(16.8), null, 16646104);
        captionStyle = TextStyleArgs.copy(typography.getTitleXSmall(), 0L, 0L, null, null, 0L, null, 0, TextUnits.sp(20.8), null,
                null, 16646143);
    }
}
