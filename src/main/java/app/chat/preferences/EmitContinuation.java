/*
 * Carries a suspended MappingCollector.emit call between resumptions: the resumed value, the step
 * label and the collector to re-enter.
 */
package app.chat.preferences;

import app.chat.flow.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit flags a resumption but keeps the step in the low bits, e.g. label
        // 1 becomes -2147483647. emit is then re-entered with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
