/*
 * Resume state for a suspended GachaRepository.fetchDetails call, keeping the resumed value, the
 * step label and the repository.
 */
package app.chat.preferences;

import app.ui.common.GachaRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowResumeO extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaRepository owner;

    public FlowResumeO(GachaRepository gachaRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = gachaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step in the low bits, e.g. label 0 becomes
        // Integer.MIN_VALUE. fetchDetails then restarts with null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetails(null, this);
    }
}
