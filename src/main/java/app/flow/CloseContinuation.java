/*
 * Holds the resume state of a suspended PurchasesRepositoryImpl.restorePurchases call. Its public
 * errorHandler, result and label fields can be set from outside the class.
 */
package app.flow;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {

    public ErrorHandler errorHandler;
    public final PurchasesRepositoryImpl owner;
    public Object result;
    public int label;

    public CloseContinuation(PurchasesRepositoryImpl purchasesrepositoryimpl, ContinuationImpl continuation) {
        super(continuation);
        owner = purchasesrepositoryimpl;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters restorePurchases
        // with a null argument and this continuation.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.restorePurchases(null, this);
    }
}
