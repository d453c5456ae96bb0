/*
 * Holds the resume state of a suspended ElectricsRepositoryImpl.fetchElectrics call, with public
 * label and result fields.
 */
package app.flow;

import repositories.ElectricsRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final ElectricsRepositoryImpl owner;
    public int label;
    public Object result;

    public RefreshContinuation(ElectricsRepositoryImpl DispatchHolder, ContinuationImpl continuation) {
        super(continuation);
        owner = DispatchHolder;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters fetchElectrics with
        // this continuation, returning whatever that call returns.
        result = obj;
        label |= 0x80000000;
        return owner.fetchElectrics(this);
    }
}
