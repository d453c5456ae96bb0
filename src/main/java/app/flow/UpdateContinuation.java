/*
 * Holds the resume state of a suspended ElectricsRepositoryImpl.fetchElectricHistory call, with
 * public label and result fields.
 */
package app.flow;

import repositories.ElectricsRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {

    public final ElectricsRepositoryImpl owner;
    public int label;
    public Object result;

    public UpdateContinuation(ElectricsRepositoryImpl DispatchHolder, ContinuationImpl continuation) {
        super(continuation);
        owner = DispatchHolder;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters
        // fetchElectricHistory with three nulls and this continuation.
        result = obj;
        label |= 0x80000000;
        return owner.fetchElectricHistory(null, null, null, this);
    }
}
