/*
 * Builds one shared b_2 at class load from GachaPopUpComposable.INSTANCE, 1990279915 and false,
 * exposed as defaultValue.
 */
package app.compose;

import app.cache.b_2;

public abstract class ComposeConstants {

    public static final b_2 defaultValue;

    static {
        GachaPopUpComposable composableContent = GachaPopUpComposable.INSTANCE;

        defaultValue = new b_2(1990279915, composableContent, false);
    }
}
