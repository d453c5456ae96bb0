/*
 * Holds the resume state of a suspended PurchasesRepositoryImpl.notifyOrderWaiting call. It
 * accepts any Continuation as parent, and its public fields can be set from outside the class.
 */
package app.flow;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyContinuation extends ContinuationImpl {

    public ErrorHandler errorHandler;
    public final PurchasesRepositoryImpl owner;
    public Object result;
    public int label;

    public NotifyContinuation(PurchasesRepositoryImpl purchasesrepositoryimpl, Continuation continuation) {
        super(continuation);
        owner = purchasesrepositoryimpl;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters notifyOrderWaiting
        // with a null argument and this continuation.
        result = obj;
        label |= 0x80000000;
        return owner.notifyOrderWaiting(null, this);
    }
}
