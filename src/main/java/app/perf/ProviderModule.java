package app.perf;

/**
 * The shared log writer behind PerfLogger; PerfLogger creates the single instance on first use.
 */
public final class ProviderModule {
    public static ProviderModule instance;

    /**
     * Which writer this is; PerfLogger uses 0, the Android log.
     */
    public final int kind;

    public ProviderModule(int kind) {
        this.kind = kind;
    }
}
