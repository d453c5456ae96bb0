/*
 * Resume state for a suspended GachaInventoryRepositoryImpl.getUserStickers call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryResumeB extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaInventoryRepositoryImpl owner;

    public SecondaryResumeB(GachaInventoryRepositoryImpl gachaInventoryRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaInventoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit marks a resumption, e.g. label 2 becomes -2147483646.
        // getUserStickers is then re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserStickers(null, this);
    }
}
