/*
 * Resumes a suspended MappingCollector.emit call. It stores the resumed result in result, sets the
 * sign bit of label, and calls emit again with a null value and itself as the continuation.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.chat.flow.MappingCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
