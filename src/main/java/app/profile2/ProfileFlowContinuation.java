/*
 * Continuation that resumes a SwitchingCollector's emit: it keeps the resumed value in result,
 * sets the top bit of stateFlags and calls emit again with a null value and itself.
 */
package app.profile2;

import app.ui.common.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFlowContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int stateFlags;
    public Object result;

    public ProfileFlowContinuation(SwitchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
