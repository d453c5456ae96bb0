/*
 * Captures every argument of one IconResources.IconButton call so that the same call can be
 * repeated later. Invoking it with a Composer passes the stored values back in their original
 * order. The change flags handed to invoke are read and discarded; the stored changed and changed1
 * are used instead.
 */
package app.gacha.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.icons.IconResources;

public final class IconButtonContent implements Function2 {
    public final n0.x_2 color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final long containerColor;
    public final Modifier modifier;
    public final long textColor;
    public final androidx.compose.ui.text.font.FontWeight textLayout;
    public final androidx.compose.ui.text.font.FontFamily paddingValues;
    public final String text;
    public final float size;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores all fifteen values unchanged. The parameter order differs from the field order, so
     * match by name when adding one.
     */
    public IconButtonContent(Modifier modifier, String text, androidx.compose.ui.graphics.Brush brush, n0.x_2 color, float size, long textColor, androidx.compose.ui.text.font.FontFamily paddingValues, androidx.compose.ui.text.font.FontWeight textLayout, long containerColor, boolean enabled, Function0 onClick, Function2 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.brush = brush;
        this.color = color;
        this.size = size;
        this.textColor = textColor;
        this.paddingValues = paddingValues;
        this.textLayout = textLayout;
        this.containerColor = containerColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored flags before passing them through U.d_2.e0, so a
        // stored 6 becomes 7 and a stored 7 stays 7. changed1 goes through without that bit.
        int updatedChanged = U.d_2.e0(this.changed | 1);
        int updatedChanged1 = U.d_2.e0(this.changed1);
        Modifier modifier = this.modifier;
        String text = this.text;
        androidx.compose.ui.graphics.Brush brush = this.brush;
        n0.x_2 color = this.color;
        float size = this.size;
        long textColor = this.textColor;
        androidx.compose.ui.text.font.FontFamily paddingValues = this.paddingValues;
        androidx.compose.ui.text.font.FontWeight textLayout = this.textLayout;
        long containerColor = this.containerColor;
        // defaults is passed as stored, untouched by U.d_2.e0.
        IconResources.IconButton(modifier, text, brush, color, size, textColor, paddingValues, textLayout, containerColor, this.enabled, this.onClick, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
