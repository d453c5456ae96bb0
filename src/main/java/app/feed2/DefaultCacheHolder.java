package app.feed2;

public abstract class DefaultCacheHolder {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final c0.b_2 DEFAULT_CACHE = new c0.b_2(-1188114920, TextButtonContent.INSTANCE, false);
}
