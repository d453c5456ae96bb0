/*
 * Saves suspension state for ChatRoomStateBinder.handleMode. When resumed, it records the result,
 * sets the sign bit of label to mark a resumption, and calls handleMode again with a null argument
 * and itself.
 */
package app.chat3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCallContinuation extends ContinuationImpl {
    public ChatRoomStateBinder L$0;
    public Object result;
    public int label;
    public final ChatRoomStateBinder this$0;

    public StateCallContinuation(ChatRoomStateBinder chatRoomStateBinder, Continuation $completion) {
        super($completion);
        this.this$0 = chatRoomStateBinder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleMode(null, this);
    }
}
