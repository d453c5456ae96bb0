/*
 * Resumes a suspended MappingCollector.emit. It stores the resume value, flags the label, then
 * calls emit again with a null value and itself as the continuation.
 */
package app.chat.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    /**
     * The collector whose emit is re-entered each time this continuation resumes.
     */
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state machine as resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
