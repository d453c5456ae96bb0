/*
 * Resumes ConfigWriter.write: the incoming value is kept in lastInput, the top bit of stateFlags
 * is set, and write is re-entered with null for its first two arguments plus this continuation.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigWriteContinuation extends ContinuationImpl {
    public int stateFlags;
    public final ConfigWriter owner;
    public Object lastInput;

    public ConfigWriteContinuation(ConfigWriter configWriter, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = configWriter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        lastInput = object;
        stateFlags |= Integer.MIN_VALUE;
        return owner.write(null, null, this);
    }
}
