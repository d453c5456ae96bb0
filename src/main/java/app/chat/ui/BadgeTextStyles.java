/*
 * Wraps ComposableBodies.badge once, at class load, in a keyed ComposableLambda shared as
 * badgeStyle.
 */
package app.chat.ui;

import app.cache.ComposableLambda;

public abstract class BadgeTextStyles {
    public static final ComposableLambda badgeStyle;

    static {
        ComposableBodies badgeBody = ComposableBodies.badge;
        badgeStyle = new ComposableLambda(1344817120, badgeBody, false);
    }
}
