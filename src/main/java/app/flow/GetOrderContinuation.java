/*
 * Holds the resume state of a suspended PurchasesRepositoryImpl.getOrder call. Unlike most of its
 * siblings, it accepts any Continuation as parent. Its public fields can be set from outside the
 * class.
 */
package app.flow;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetOrderContinuation extends ContinuationImpl {

    public ErrorHandler errorHandler;
    public final PurchasesRepositoryImpl owner;
    public Object result;
    public int label;

    public GetOrderContinuation(PurchasesRepositoryImpl purchasesrepositoryimpl, Continuation continuation) {
        super(continuation);
        owner = purchasesrepositoryimpl;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters getOrder with a
        // null argument and this continuation.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.getOrder(null, this);
    }
}
