/*
 * Coroutine body that runs once for each NavigationEntry item. create stores the item in event,
 * and invokeSuspend turns it into the matching screen event sent through the view model. Daily
 * bonus, terms, update notices, invitation gems, GemReceivedFromDiscord gems and marketing consent
 * offers each map to their own Show event. Any other entry type throws
 * NoWhenBranchMatchedException.
 */
package app.home3;

import app.notice.ui.NavigationEntry;
import app.notice.ui.DailyBonus;
import app.notice.ui.GemReceivedFromDiscord;
import app.notice.ui.GemReceivedFromInvitation;
import app.notice.ui.MarketingConsentOffer;
import app.notice.ui.TermsAgreement;
import app.notice.ui.UpdateNotice2;
import app.event3.ShowDailyBonus;
import app.event3.ShowDiscordRewardGem;
import app.event3.ShowInvitationRewardGem;
import app.event3.ShowMarketingConsentOffer;
import app.event3.ShowUpdateNotices;
import app.event3.ShowUpdatedTerms;
import kotlin.ResultKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the item passed to create; invokeSuspend reads it once as a NavigationEntry.
     */
    public Object event;

    public final HomeViewModel viewModel;

    public EventCollector(HomeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object item, final Continuation<?> completion) {
        // A new instance for each item keeps each item's event apart from other runs.
        EventCollector collector = new EventCollector(viewModel, completion);
        collector.event = item;
        return (Continuation) collector;
    }

    @Override
    public final Object invoke(final Object value, final Object param2) {
        EventCollector collector;
        // The value is cast to NavigationEntry here, so a value that is not an entry fails with
        // ClassCastException before the body runs.
        collector = (EventCollector) (Object) create(((NavigationEntry) value), ((Continuation) param2));
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GemReceivedFromInvitation invitation;
        ResultKt.throwOnFailure(obj);
        NavigationEntry navigationEntry = (NavigationEntry) this.event;
        if(navigationEntry instanceof DailyBonus) {
            DailyBonus bonus = (DailyBonus) navigationEntry;
            // The event copies the rewards and labels for today and for the last day, the current
            // streak day and the max reward. It also adds the current app theme read from
            // preferences.
            viewModel.sendEvent(new ShowDailyBonus(bonus.getTodayRewards(), bonus.getTodayLabel(), bonus.getLastDayRewards(), bonus.getLastDayLabel(), bonus.getCurrentStreakDay(), bonus.getMaxReward(), viewModel.getAppPreference().getTheme()));

            return Unit.INSTANCE;
        }

        if(navigationEntry instanceof TermsAgreement) {
            viewModel.sendEvent(new ShowUpdatedTerms(((TermsAgreement)navigationEntry).getTerms()));

            return Unit.INSTANCE;
        }

        if(navigationEntry instanceof app.notice.ui.UpdateNotice) {
            viewModel.sendEvent(new ShowUpdateNotices(((app.notice.ui.UpdateNotice)navigationEntry).notices));

            return Unit.INSTANCE;
        }

        // Invitation gems carry both a total and a current amount, while GemReceivedFromDiscord
        // carries only the total, matching how ActionDispatcher builds them.
        if(navigationEntry instanceof GemReceivedFromInvitation) {
            invitation = (GemReceivedFromInvitation)navigationEntry;
            viewModel.sendEvent(new ShowInvitationRewardGem(invitation.getTotalGem(), invitation.getCurrentGem()));

            return Unit.INSTANCE;
        }

        if(navigationEntry instanceof GemReceivedFromDiscord) {
            viewModel.sendEvent(new ShowDiscordRewardGem(((GemReceivedFromDiscord)navigationEntry).getTotalGem()));

            return Unit.INSTANCE;
        }

        if(navigationEntry instanceof MarketingConsentOffer) {
            viewModel.sendEvent(new ShowMarketingConsentOffer(((MarketingConsentOffer)navigationEntry).getMarketingConsentOffer()));
        }
        else {
            // Reached only for an entry type not handled above.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
