package com.prinovio.loki.domain.core.error.bus;

import channel.ErrorChannel;

/**
 * Eagerly created at class load; the private constructor makes INSTANCE the only instance.
 */
public final class GlobalErrorBus {
    public static final GlobalErrorBus INSTANCE = new GlobalErrorBus();
    /**
     * Static, so every caller shares this one channel, whatever instance it goes through.
     */
    public static final ErrorChannel errorChannel = new ErrorChannel();

    private GlobalErrorBus() {
    }
}
