/*
 * Wraps ComposableBodies.field once, at class load, in a keyed ComposableLambda shared as
 * fieldStyle.
 */
package app.chat.ui;

import app.cache.ComposableLambda;

public abstract class FieldTextStyles {
    public static final ComposableLambda fieldStyle;

    static {
        ComposableBodies fieldBody = ComposableBodies.field;
        fieldStyle = new ComposableLambda(-1483442541, fieldBody, false);
    }
}
