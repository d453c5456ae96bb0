/*
 * Resumes a suspended ElectricViewModel.refreshElectric. It saves the resume value, flags the
 * label, then calls refreshElectric again with itself as the continuation.
 */
package app.chat.flow;

import app.avatar.state.ElectricsState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public ElectricViewModel owner;
    /**
     * owner, job, vitals and pending are public and never assigned in this class, so any values
     * they hold are written from outside it.
     */
    public MutableStateFlow job;
    public ElectricsState vitals;
    public Object pending;
    public final ElectricViewModel viewModel;

    public StateUpdateContinuation(ElectricViewModel electricViewModel, ContinuationImpl continuation) {
        // The parent continuation has to be a ContinuationImpl, a narrower type than the plain
        // Continuation the other resuming classes accept.
        super(continuation);
        this.viewModel = electricViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state machine as resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.refreshElectric(this);
    }
}
