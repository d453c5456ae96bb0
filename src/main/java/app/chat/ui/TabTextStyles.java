/*
 * Wraps ComposableBodies.selected, unselected and disabled once, at class load, each in a
 * ComposableLambda under its own fixed key. They are shared as selectedStyle, unselectedStyle and
 * disabledStyle.
 */
package app.chat.ui;

import app.cache.ComposableLambda;

public abstract class TabTextStyles {
    public static final ComposableLambda selectedStyle;
    public static final ComposableLambda unselectedStyle;
    public static final ComposableLambda disabledStyle;

    static {
        ComposableBodies selectedBody = ComposableBodies.selected;
        selectedStyle = new ComposableLambda(491540306, selectedBody, false);
        ComposableBodies unselectedBody = ComposableBodies.unselected;
        unselectedStyle = new ComposableLambda(-2107850377, unselectedBody, false);
        ComposableBodies disabledBody = ComposableBodies.disabled;
        disabledStyle = new ComposableLambda(-1083051400, disabledBody, false);
    }
}
