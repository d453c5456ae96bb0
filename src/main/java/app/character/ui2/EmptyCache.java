package app.character.ui2;

public abstract class EmptyCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.EMPTY.
     */
    public static final c0.b_2 EMPTY_LAMBDA = new c0.b_2(-1562910845, BlockedComposables.EMPTY, false);
}
