/*
 * Continuation for SwitchingCollector.emit. On resume it stores the result, sets the sign bit of
 * labelState to flag a resumed call, and re-enters emit with a null value and itself.
 */
package app.home3;

import app.ui.common.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final SwitchingCollector flow;
    public int labelState;

    public Object result;

    public FlowCollectContinuation(SwitchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
