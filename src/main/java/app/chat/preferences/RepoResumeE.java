/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.observeBanners call: the resumed value,
 * the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeE extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeE(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumption in the sign bit and keeps the step, e.g. label 4 becomes
        // -2147483644. observeBanners is then re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeBanners(this);
    }
}
