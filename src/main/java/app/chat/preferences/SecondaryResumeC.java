/*
 * Resume state for a suspended GachaInventoryRepositoryImpl.getCharacterStyles call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryResumeC extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaInventoryRepositoryImpl owner;

    public SecondaryResumeC(GachaInventoryRepositoryImpl gachaInventoryRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaInventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit while keeping the step, e.g. label 0 becomes
        // Integer.MIN_VALUE. getCharacterStyles is then re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCharacterStyles(this);
    }
}
