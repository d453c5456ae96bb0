/*
 * Resume state for a suspended GachaRepository.fetchList call, holding the resumed value, the step
 * label and the repository.
 */
package app.chat.preferences;

import app.ui.common.GachaRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowResumeE extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaRepository owner;

    public FlowResumeE(GachaRepository gachaRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = gachaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption and label 2 becomes -2147483646. fetchList is then
        // re-entered with null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchList(null, this);
    }
}
