package app.gacha.ui;

public abstract class ComposeDefaults {
    /**
     * Built once at class load and shared by every user.
     */
    public static final c0.b_2 defaultStyle = new c0.b_2(-925255132, GachaItemContent.instance, false);
}
