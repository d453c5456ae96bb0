package app.character.ui2;

public abstract class FooterCache {

    /**
     * Both wrappers are built at class load; the second wraps ListItemContent.SECONDARY.
     */
    public static final c0.b_2 FOOTER_LAMBDA = new c0.b_2(-798006168, BlockedComposables.FOOTER, false);
    public static final c0.b_2 FOOTER_SECONDARY = new c0.b_2(-1262164130, ListItemContent.SECONDARY, false);
}
