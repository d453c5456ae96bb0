/*
 * Resume state for a suspended GachaResultRestoreRepositoryImpl.getDrawOption call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeA extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaResultRestoreRepositoryImpl owner;

    public SuspendResumeA(GachaResultRestoreRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the step, e.g. label 2 becomes -2147483646. getDrawOption
        // then restarts with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDrawOption(null, this);
    }
}
