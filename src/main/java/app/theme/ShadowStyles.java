/*
 * Builds one shadow value through T_2.e from MaterialColors.highlight, passed twice, and
 * MaterialColors.shadowTint.
 */
package app.theme;

import R.Q_2;
import R.T_2;

import ui.colors.MaterialColors;

public abstract class ShadowStyles {
    public static final Q_2 shadow;

    static {
        long color = MaterialColors.highlight;
        shadow = T_2.e(color, MaterialColors.shadowTint, color, -73730);
    }
}
