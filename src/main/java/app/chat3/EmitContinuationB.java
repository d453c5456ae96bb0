/*
 * Keeps the state of a suspended MappingCollector.emit call: when resumed, invokeSuspend records
 * the incoming result, sets the sign bit of label without touching its low bits, and calls emit
 * again with itself.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.chat.flow.MappingCollector;

public final class EmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public EmitContinuationB(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
