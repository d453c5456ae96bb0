/*
 * Holds two shared constants built once at class load, each wrapping a ButtonContentLambda value
 * with a fixed integer key.
 */
package app.alarm.tts;

public abstract class SpringSpecs {
    public static final app.cache.b_2 dampedSpec = new app.cache.b_2(-378348946, ButtonContentLambda.Secondary, false);
    public static final app.cache.b_2 stiffSpec = new app.cache.b_2(1902869829, ButtonContentLambda.Primary, false);
}
