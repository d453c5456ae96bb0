/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.saveCampaign call: the resumed value,
 * the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeC extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeC(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the step survives in the low bits, e.g. label 2 becomes
        // -2147483646. saveCampaign then resumes with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCampaign(this);
    }
}
