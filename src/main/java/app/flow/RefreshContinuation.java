package app.flow;

import app.notification2.DispatchHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final DispatchHolder owner;
    public int label;
    public Object result;

    public RefreshContinuation(DispatchHolder DispatchHolder, ContinuationImpl continuation) {
        super(continuation);
        owner = DispatchHolder;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit of label marks a resumption, so fetchElectrics continues from its saved
        // step.
        label |= 0x80000000;
        return owner.fetchElectrics(this);
    }
}
