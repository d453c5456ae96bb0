/*
 * Holds the resume state of a suspended PurchasesRepositoryImpl.verifyOrder call. Its public
 * label, errorHandler and result fields can be set from outside the class.
 */
package app.flow;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {

    public final PurchasesRepositoryImpl owner;
    public int label;
    public ErrorHandler errorHandler;
    public Object result;

    public DeleteContinuation(PurchasesRepositoryImpl purchasesrepositoryimpl, ContinuationImpl continuation) {
        super(continuation);
        owner = purchasesrepositoryimpl;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters verifyOrder with
        // two nulls and this continuation, returning its result.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.verifyOrder(null, null, this);
    }
}
