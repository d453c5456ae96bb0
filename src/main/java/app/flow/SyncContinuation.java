/*
 * Holds the resume state of a suspended CoinsRepositoryImpl.fetchCoinHistory call, with public
 * label and result fields.
 */
package app.flow;

import repositories.CoinsRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public int label;
    public final CoinsRepositoryImpl owner;
    public Object result;

    public SyncContinuation(CoinsRepositoryImpl ActionHandler, ContinuationImpl continuation) {
        super(continuation);
        owner = ActionHandler;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters fetchCoinHistory
        // with two nulls and this continuation.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchCoinHistory(null, null, this);
    }
}
