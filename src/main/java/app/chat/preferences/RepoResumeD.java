/*
 * Resume state for a suspended GachaCampaignRepositoryImpl.observeCampaign call: the resumed
 * value, the step label and the repository.
 */
package app.chat.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResumeD extends ContinuationImpl {
    public Object result;
    public int label;
    public final GachaCampaignRepositoryImpl owner;

    public RepoResumeD(GachaCampaignRepositoryImpl gachaCampaignRepositoryImpl,
            ContinuationImpl completion) {
        super(completion);
        this.owner = gachaCampaignRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit flags a resumption, e.g. label 0 becomes Integer.MIN_VALUE.
        // observeCampaign is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeCampaign(this);
    }
}
