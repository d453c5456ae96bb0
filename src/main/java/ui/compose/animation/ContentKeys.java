/*
 * Holds one static cached composable lambda that wraps PlaceholderContent.
 */
package ui.compose.animation;

import app.cache.ComposableLambda;

public abstract class ContentKeys {
    public static final ComposableLambda contentKey = new ComposableLambda(-767967650, PlaceholderContent.INSTANCE, false);
}
