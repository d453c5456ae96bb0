/*
 * Stores suspension state for MappingCollector.emit. When resumed, it records the incoming result,
 * sets the sign bit of label to flag a resumption, and re-enters emit with a null value and
 * itself.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.chat.flow.MappingCollector;

public final class FlowEmitContinuationF extends ContinuationImpl {
    public int label;
    public final MappingCollector collector;
    public Object result;

    public FlowEmitContinuationF(MappingCollector mappingCollector, Continuation $completion) {
        super($completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
