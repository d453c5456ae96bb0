/*
 * Suspension state for UserChatViolatedCollector.handleUserChatViolated. It holds the label, the
 * resumption result, and the event and collector fields kept across a suspension.
 */
package app.chat3;

import com.prinovio.loki.domain.chat.model.ChatEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * 用户聊天违规续体
 */
public final class UserChatViolatedContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public ChatEvent.UserChatViolated event;
    public UserChatViolatedCollector collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, leaving the lower bits unchanged, and re-enters the handler
        // with a null event and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.handleUserChatViolated(null, this);
    }

    public final UserChatViolatedCollector owner;

    public UserChatViolatedContinuation(UserChatViolatedCollector flowCollector, Continuation $completion_) {
        super($completion_);
        this.owner = flowCollector;
    }
}
