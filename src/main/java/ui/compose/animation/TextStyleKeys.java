/*
 * Holds one static cached composable lambda that wraps ButtonContent.ICON.
 */
package ui.compose.animation;

import app.cache.ComposableLambda;

public abstract class TextStyleKeys {
    public static final ComposableLambda textStyle = new ComposableLambda(836221610, ButtonContent.ICON, false);
}
