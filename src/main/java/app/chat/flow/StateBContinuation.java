/*
 * Resumes a suspended ElectricViewModel.refreshCoin. It keeps the resume value, flags the label,
 * then calls refreshCoin again with itself as the continuation.
 */
package app.chat.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateBContinuation extends ContinuationImpl {
    /**
     * Never assigned in this class, and separate from the final viewModel field that the resume
     * call uses.
     */
    public ElectricViewModel owner;
    public Object result;
    public int labelState;
    public final ElectricViewModel viewModel;

    public StateBContinuation(ElectricViewModel electricViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = electricViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state machine as resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.refreshCoin(this);
    }
}
