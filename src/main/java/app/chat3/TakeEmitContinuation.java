package app.chat3;

import app.chat.flow.MappingCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

/**
 * MappingCollector.emit 的挂起续体
 */
public final class TakeEmitContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

    public final MappingCollector owner;

    public TakeEmitContinuation(MappingCollector flowCollector, Continuation2 $completion_) {
        super($completion_);
        this.owner = flowCollector;
    }
}
