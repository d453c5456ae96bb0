package app.character.ui2;

public abstract class SpinnerCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.SPINNER.
     */
    public static final c0.b_2 SPINNER_LAMBDA = new c0.b_2(-1605025386, BlockedComposables.SPINNER, false);
}
