package app.gacha;

import app.lang.Unit;
import app.functions.Function0;

import app.gacha.confirm.AgreeClicked;
import app.gacha.confirm.BackClicked;
import app.gacha.confirm.CloseClicked;
import app.gacha.confirm.DetailsClicked;
import app.gacha.confirm.HistoryClicked;
import app.gacha.confirm.RetryClicked;
import app.gacha.confirm.DismissClicked;
import app.gacha.confirm.PurchaseClicked;
import app.gacha.confirm.DrawClicked;

import app.profile.ActionDispatcher;

/**
 * Sends one confirm event per id. Ids 0–8 each send a distinct event, and ids must stay in step
 * with where runners are built. Always returns Unit.
 */
public final class ActionRunner implements Function0 {
    public final int id;
    public final ActionDispatcher action;

    public ActionRunner(ActionDispatcher action, int id) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                action.invoke(CloseClicked.instance);
                return Unit.instance;
            case 1:
                action.invoke(DrawClicked.instance);
                return Unit.instance;
            case 2:
                action.invoke(RetryClicked.instance);
                return Unit.instance;
            case 3:
                action.invoke(DetailsClicked.instance);
                return Unit.instance;
            case 4:
                action.invoke(HistoryClicked.instance);
                return Unit.instance;
            case 5:
                action.invoke(PurchaseClicked.instance);
                return Unit.instance;
            case 6:
                action.invoke(AgreeClicked.instance);
                return Unit.instance;
            case 7:
                action.invoke(DismissClicked.instance);
                return Unit.instance;
            case 8:
                action.invoke(BackClicked.instance);
                return Unit.instance;
            // Any id outside 0–8 sends DismissClicked, the same event as id 7.
            default:
                action.invoke(DismissClicked.instance);
                return Unit.instance;
        }
    }
}
