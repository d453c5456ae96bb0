/*
 * Draws one of six settings row icons as a Compose function of a Composer and changed flags. The
 * index picks the drawable resource, then invoke either skips the group or calls SettingsRowIcon
 * with that resource. SettingsRows wraps the six static instances so items can use them as
 * actions.
 */
package app.settings;

import androidx.compose.runtime.Composer;

public final class IconContent implements kotlin.jvm.functions.Function2 {

    public static final app.settings.IconContent firstIcon = new app.settings.IconContent(0);
    public static final app.settings.IconContent secondIcon = new app.settings.IconContent(1);
    public static final app.settings.IconContent thirdIcon = new app.settings.IconContent(2);
    public static final app.settings.IconContent fourthIcon = new app.settings.IconContent(3);
    public static final app.settings.IconContent fifthIcon = new app.settings.IconContent(4);
    public static final app.settings.IconContent sixthIcon = new app.settings.IconContent(5);

    public IconContent(int index) {
        this.index = index;
    }

    public final int index;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iconRes;
        // Indexes 0 to 4 map to their own icons; 5 and any other value, including negatives, fall
        // to the default.
        switch (index) {
            case 0:
                iconRes = 2131231050;
                break;
            case 1:
                iconRes = 2131231118;
                break;
            case 2:
                iconRes = 2131231143;
                break;
            case 3:
                iconRes = 2131231092;
                break;
            case 4:
                iconRes = 2131231074;
                break;
            default:
                iconRes = 2131231167;
                break;
        }
        // These casts throw if composerArg is not a Composer or changedArg is not a Number.
        Composer composer = (Composer) composerArg;
        // Skip drawing when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // For example, changed 2 gives 2 & 0xb = 2 and may skip, while changed 3 gives 3 and
            // always draws.
            composer.skipToGroupEnd();
        } else {
            SettingsRowIconKt.SettingsRowIcon(iconRes, composer, 0);
        }
        // Unit is returned because the Function2 contract needs a value even though drawing is a
        // side effect.
        return kotlin.Unit.INSTANCE;
    }
}
