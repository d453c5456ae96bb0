/*
 * Wraps each IconContent instance in a Compose ComposableLambdaImpl, giving settings entries an
 * action that draws one row icon. Each wrapper pairs a fixed integer key with tracked set to
 * false, and the items pass these fields as their action argument.
 */
package app.settings;

public abstract class SettingsRows {

    /**
     * firstRow wraps firstIcon and so draws the icon for index 0; the other five follow the same
     * order through sixthIcon.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1409641687, false, app.settings.IconContent.firstIcon);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1856422932, false, app.settings.IconContent.secondIcon);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(165617300, false, app.settings.IconContent.thirdIcon);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(913223121, false, app.settings.IconContent.fourthIcon);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(1383222876, false, app.settings.IconContent.fifthIcon);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sixthRow = new androidx.compose.runtime.internal.ComposableLambdaImpl(734259654, false, app.settings.IconContent.sixthIcon);
}
