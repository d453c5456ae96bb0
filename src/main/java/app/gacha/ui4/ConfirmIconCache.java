/*
 * Holds one static ComposableLambda over IconLambdas.CONFIRM_ICON, shared by every caller.
 */
package app.gacha.ui4;

public abstract class ConfirmIconCache {

    public static final app.cache.ComposableLambda LAMBDA = new app.cache.ComposableLambda(1854372060, IconLambdas.CONFIRM_ICON, false);
}
