package app.character.ui2;

public abstract class HeaderCache {

    /**
     * Both header wrappers are built together at class load and shared by every use.
     */
    public static final c0.b_2 HEADER_LAMBDA = new c0.b_2(1665033699, BlockedComposables.HEADER, false);
    public static final c0.b_2 HEADER_ALT_LAMBDA = new c0.b_2(1778860828, BlockedComposables.HEADER_ALT, false);
}
