/*
 * Resume state for a suspended GachaInventoryRepositoryImpl.getInventory call: the resumed value,
 * the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryResumeD extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaInventoryRepositoryImpl owner;

    public SecondaryResumeD(GachaInventoryRepositoryImpl gachaInventoryRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaInventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, e.g. label 3 becomes -2147483645. getInventory then
        // restarts with two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getInventory(null, null, this);
    }
}
