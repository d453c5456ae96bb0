package com.prinovio.loki.domain.core.error.bus;

import com.prinovio.loki.domain.core.error.model.ServiceError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Eagerly created at class load; the private constructor makes INSTANCE the only instance.
 */
public final class GlobalErrorBus {
    public static final GlobalErrorBus INSTANCE = new GlobalErrorBus();
    /**
     * Static, so every caller shares this one channel, whatever instance it goes through.
     */
    public static final PublishSubject<ServiceError> errorChannel = PublishSubject.create();
    /**
     * The same channel, for subscribers only, delivering one event at a time.
     */
    public static final Observable<ServiceError> errors = errorChannel.serialize();

    private GlobalErrorBus() {
    }
}
