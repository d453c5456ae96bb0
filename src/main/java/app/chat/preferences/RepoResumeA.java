/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.loadCampaigns call: the resumed value,
 * the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeA extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeA(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumption with the sign bit, e.g. label 3 becomes -2147483645, before
        // loadCampaigns is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCampaigns(this);
    }
}
