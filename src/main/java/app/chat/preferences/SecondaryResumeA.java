/*
 * Resume state for a suspended GachaInventoryRepositoryImpl.getSelectedStyle call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryResumeA extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaInventoryRepositoryImpl owner;

    public SecondaryResumeA(GachaInventoryRepositoryImpl gachaInventoryRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaInventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step in the low bits, e.g. label 1 becomes -2147483647.
        // getSelectedStyle then restarts with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSelectedStyle(null, this);
    }
}
