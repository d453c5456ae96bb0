/*
 * Continuation that keeps the progress of a suspended emit call: invokeSuspend stores the resumed
 * result, sets the top bit of label to mark a resumption, and calls emit again on the stored
 * collector, passing null and itself.
 */
package app.feed2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public EmitContinuation(FlowCollector multiModeFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = multiModeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
