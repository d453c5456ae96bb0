/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.refreshCampaigns call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeF extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeF(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, e.g. label 5 becomes -2147483643. refreshCampaigns is
        // then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshCampaigns(this);
    }
}
