/*
 * Holds suspension state for MultiModeFlowCollector.emit. When resumed, it records the result,
 * sets the sign bit of label to mark a resumption, and re-enters emit with a null value and
 * itself.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.feed.flow.MultiModeFlowCollector;

public final class EmitContinuationX extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiModeFlowCollector this$0;

    public EmitContinuationX(MultiModeFlowCollector multiModeFlowCollector, Continuation $completion) {
        super($completion);
        this.this$0 = multiModeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
