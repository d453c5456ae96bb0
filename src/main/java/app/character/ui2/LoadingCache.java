package app.character.ui2;

public abstract class LoadingCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.LOADING.
     */
    public static final c0.b_2 LOADING_LAMBDA = new c0.b_2(-802866045, BlockedComposables.LOADING, false);
}
