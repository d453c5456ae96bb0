/*
 * Holds the resume state of a suspended PurchasesRepositoryImpl.notifyOrderCancelled call. Its
 * public result, label and errorHandler fields can be set from outside the class.
 */
package app.flow;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindContinuation extends ContinuationImpl {

    public final PurchasesRepositoryImpl owner;
    public Object result;
    public ErrorHandler errorHandler;
    public int label;

    public BindContinuation(PurchasesRepositoryImpl purchasesrepositoryimpl, ContinuationImpl continuation) {
        super(continuation);
        owner = purchasesrepositoryimpl;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and calls notifyOrderCancelled
        // again with nulls and this continuation.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.notifyOrderCancelled(null, null, this);
    }
}
