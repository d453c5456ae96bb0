package app.character.ui2;

public abstract class BlockedCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.BLOCKED.
     */
    public static final c0.b_2 BLOCKED_LAMBDA = new c0.b_2(-1938501314, BlockedComposables.BLOCKED, false);
}
