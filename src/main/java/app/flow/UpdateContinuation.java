package app.flow;

import app.notification2.DispatchHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {

    public final DispatchHolder owner;
    public int label;
    public Object result;

    public UpdateContinuation(DispatchHolder DispatchHolder, ContinuationImpl continuation) {
        super(continuation);
        owner = DispatchHolder;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting label's high bit tells fetchElectricHistory it is resuming, so it continues from
        // the saved step.
        label |= 0x80000000;
        return owner.fetchElectricHistory(null, null, null, this);
    }
}
