package app.character.ui2;

public abstract class ErrorCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.ERROR.
     */
    public static final c0.b_2 ERROR_LAMBDA = new c0.b_2(-1489030245, BlockedComposables.ERROR, false);
}
