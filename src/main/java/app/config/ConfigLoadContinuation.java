/*
 * Carries the paused state of ConfigLoader.load: on resumption the incoming value goes to
 * lastInput, the top bit of stateFlags is set, and load is called again with this continuation.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public ConfigLoader config;
    public int stateFlags;
    public final ConfigLoader owner;
    public Object lastInput;

    public ConfigLoadContinuation(ConfigLoader configLoader, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        lastInput = object;
        stateFlags |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
