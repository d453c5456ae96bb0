package app.settings;

/**
 * Each row is built from an int constant, one IconContent instance and false; settings items use
 * these rows as their action.
 */
public abstract class SettingsRows {

    public static final c0.b_2 firstRow = new c0.b_2(-1409641687, app.settings.IconContent.firstIcon, false);
    public static final c0.b_2 secondRow = new c0.b_2(-1856422932, app.settings.IconContent.secondIcon, false);
    public static final c0.b_2 thirdRow = new c0.b_2(165617300, app.settings.IconContent.thirdIcon, false);
    public static final c0.b_2 fourthRow = new c0.b_2(913223121, app.settings.IconContent.fourthIcon, false);
    public static final c0.b_2 fifthRow = new c0.b_2(1383222876, app.settings.IconContent.fifthIcon, false);
    public static final c0.b_2 sixthRow = new c0.b_2(734259654, app.settings.IconContent.sixthIcon, false);
}
