/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.observeCampaigns call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeB extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeB(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption while the low bits keep the step, e.g. label 1 becomes
        // -2147483647. observeCampaigns is then re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeCampaigns(this);
    }
}
