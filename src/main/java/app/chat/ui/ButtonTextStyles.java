/*
 * Wraps ComposableBodies.primary and ComposableBodies.secondary once, at class load, in two
 * ComposableLambda objects with distinct fixed keys. They are shared as primaryStyle and
 * secondaryStyle.
 */
package app.chat.ui;

import app.cache.ComposableLambda;

public abstract class ButtonTextStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ComposableBodies primaryBody = ComposableBodies.primary;
        primaryStyle = new ComposableLambda(-514647084, primaryBody, false);
        ComposableBodies secondaryBody = ComposableBodies.secondary;
        secondaryStyle = new ComposableLambda(-1596198147, secondaryBody, false);
    }
}
