/*
 * Stores suspension state for ChatFlowCollector.emit. On resumption, it records the result, flags
 * the resume through the sign bit of label, and calls the owner's emit again with null.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomEmitContinuationB extends ContinuationImpl {
    public int label;
    public final ChatFlowCollector owner;
    public Object result;

    public RoomEmitContinuationB(ChatFlowCollector chatFlowCollector, Continuation $completion) {
        super($completion);
        this.owner = chatFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
