/*
 * Holds the resume state of a suspended ElectricsRepositoryImpl.chargeElectrics2 call, with public
 * label and result fields.
 */
package app.flow;

import repositories.ElectricsRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public final ElectricsRepositoryImpl owner;
    public int label;
    public Object result;

    public ResolveContinuation(ElectricsRepositoryImpl DispatchHolder, ContinuationImpl continuation) {
        super(continuation);
        owner = DispatchHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters chargeElectrics2
        // with two nulls and this continuation, returning its result.
        result = obj;
        label |= 0x80000000;
        return owner.chargeElectrics2(null, null, this);
    }
}
