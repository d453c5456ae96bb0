/*
 * Holds the resume state of a suspended RewardCallbackAdapter.getDailyReward call, with public
 * label and result fields.
 */
package app.flow;

import app.dispatch.RewardCallbackAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final RewardCallbackAdapter owner;
    public int label;
    public Object result;

    public FetchContinuation(RewardCallbackAdapter callbackAdapter, ContinuationImpl continuation) {
        super(continuation);
        owner = callbackAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters getDailyReward with
        // this continuation, returning whatever that call returns.
        result = obj;
        label |= 0x80000000;
        return owner.getDailyReward(this);
    }
}
