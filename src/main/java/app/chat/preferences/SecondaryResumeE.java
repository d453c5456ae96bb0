/*
 * Resume state for a suspended GachaInventoryRepositoryImpl.saveCharacterStyle call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryResumeE extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaInventoryRepositoryImpl owner;

    public SecondaryResumeE(GachaInventoryRepositoryImpl gachaInventoryRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaInventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the step, e.g. label 1 becomes -2147483647.
        // saveCharacterStyle is then re-entered with null, false, four nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCharacterStyle(null, false, null, null, null, null, this);
    }
}
