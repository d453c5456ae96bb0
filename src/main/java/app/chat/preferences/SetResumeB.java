/*
 * Resume state for a suspended GachaResultRestoreRepositoryImpl.getLastDrawResult call: the
 * resumed value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetResumeB extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaResultRestoreRepositoryImpl owner;
    public GachaResultRestoreRepositoryImpl store;

    public SetResumeB(GachaResultRestoreRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, e.g. label 1 becomes -2147483647. getLastDrawResult is
        // then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLastDrawResult(this);
    }
}
