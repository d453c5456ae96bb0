/*
 * Holds the suspended state of a ConfigFetcher.fetch call: invokeSuspend stores the resumed value
 * in result, sets the top bit of continuationFlags and calls fetch again with this same object so
 * the call can carry on.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public final ConfigFetcher fetcher;
    public Object spilledLocal;
    public Mutex session;
    public Object result;
    public int continuationFlags;

    public ConfigFetchContinuation(ConfigFetcher configFetcher, ContinuationImpl continuation2) {
        super(continuation2);
        this.fetcher = configFetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        continuationFlags |= Integer.MIN_VALUE;
        return fetcher.fetch(this);
    }
}
