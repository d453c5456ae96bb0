/*
 * Carries the state for resuming deleteMessage on the repository it was created with.
 */
package app.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteMessageContinuation extends ContinuationImpl {
    public Object extra;
    public int label;
    public Object outcome;
    public final ChatRepositoryImpl repository;
    public String roomId;
    public Object result;

    public DeleteMessageContinuation(ChatRepositoryImpl chatRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = chatRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label. It then calls deleteMessage
        // again with null arguments and this object as its continuation, and returns that call's
        // result.
        this.outcome = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteMessage(null, null, this);
    }
}
