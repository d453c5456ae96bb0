/*
 * A second suspension frame of the same shape for SwitchingCollector.emit. It saves label and
 * result and re-enters emit when resumed.
 */
package app.home2;

import app.ui.common.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public int label;
    public final SwitchingCollector collector;
    public Object result;

    public FlowEmitContinuation2(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    /**
     * Records the resume value in result, then calls emit with a null value and this frame as its
     * continuation.
     */
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, (Continuation)this);
    }
}
