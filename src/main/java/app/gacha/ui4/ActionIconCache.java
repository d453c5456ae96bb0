package app.gacha.ui4;

public abstract class ActionIconCache {

    /**
     * Built once at class load, so every use shares this wrapper of IconLambdas.ACTION_ICON.
     */
    public static final c0.b_2 LAMBDA = new c0.b_2(1177927994, IconLambdas.ACTION_ICON, false);

    static {
        new c0.b_2(2020425679, IconLambdas.OTHER_ICON, false);
    }
}
