/*
 * Stores a single ComposableLambda for IconLambdas.DISMISS_ICON, created once when the class
 * loads.
 */
package app.gacha.ui4;

public abstract class DismissIconCache {

    public static final app.cache.ComposableLambda LAMBDA = new app.cache.ComposableLambda(-377324833, IconLambdas.DISMISS_ICON, false);
}
