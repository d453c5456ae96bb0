package app.character.ui2;

public abstract class BannerCache {

    /**
     * Built once at class load, so every use shares this wrapper of BlockedComposables.BANNER.
     */
    public static final c0.b_2 BANNER_LAMBDA = new c0.b_2(731029393, BlockedComposables.BANNER, false);
}
