/*
 * Suspension state for MappingCollector.emit. It keeps label and result between calls, and owner
 * is the collector whose emit is resumed.
 */
package app.chat3;

import app.chat.flow.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * MappingCollector.emit 的挂起续体
 */
public final class SkipEmitContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, so 1 becomes 0x80000001, then re-enters emit with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

    public final MappingCollector owner;

    public SkipEmitContinuation(MappingCollector flowCollector, Continuation $completion_) {
        super($completion_);
        this.owner = flowCollector;
    }
}
