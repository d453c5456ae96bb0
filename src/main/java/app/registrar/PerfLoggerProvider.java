/*
 * Holds one PerfLogger, taken from PerfLogger.getInstance when the class loads.
 */
package app.registrar;

import perf.PerfLoggerApi;

import app.perf.PerfLogger;

public final class PerfLoggerProvider implements PerfLoggerApi {

    public static final PerfLogger logger = PerfLogger.getInstance();
}
