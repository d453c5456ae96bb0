/*
 * Carries the state for resuming sendMessage on the repository it was created with.
 */
package app.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepositoryImpl repository;

    public SendMessageContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = chatRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label. It then calls sendMessage again
        // with null arguments and this object, and returns that call's result.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendMessage(null, null, this);
    }
}
