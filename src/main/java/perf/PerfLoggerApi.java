package perf;

/**
 * Marks a class that hands out the app's shared performance logger.
 */
public interface PerfLoggerApi {
}
