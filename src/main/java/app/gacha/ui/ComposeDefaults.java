/*
 * Exposes one shared ComposableLambdaImpl, created once with a fixed key around
 * GachaItemContent.INSTANCE.
 */
package app.gacha.ui;

public abstract class ComposeDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-925255132, false, GachaItemContent.INSTANCE);
}
