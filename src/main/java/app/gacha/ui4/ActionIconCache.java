/*
 * Keeps one shared ComposableLambda over IconLambdas.ACTION_ICON in a static field, created at
 * class load.
 */
package app.gacha.ui4;

public abstract class ActionIconCache {

    public static final app.cache.ComposableLambda LAMBDA = new app.cache.ComposableLambda(1177927994, IconLambdas.ACTION_ICON, false);

    static {
        new app.cache.ComposableLambda(2020425679, IconLambdas.OTHER_ICON, false);
    }
}
