/*
 * No-argument callback that sends one fixed confirm-screen click event to a stored handler, with
 * the event picked by id. It always returns Unit and drops the handler's own return value.
 */
package app.gacha;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.gacha.confirm.AgreeClicked;
import app.gacha.confirm.BackClicked;
import app.gacha.confirm.CloseClicked;
import app.gacha.confirm.DetailsClicked;
import app.gacha.confirm.HistoryClicked;
import app.gacha.confirm.RetryClicked;
import app.gacha.confirm.DismissClicked;
import app.gacha.confirm.PurchaseClicked;
import app.gacha.confirm.DrawClicked;

import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int id;
    /**
     * Receives exactly one event per invoke call.
     */
    public final Function1<Object, ?> action;

    public ActionRunner(Function1<Object, ?> action, int id) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // ids 0 to 8 map, in order, to Close, Draw, Retry, Details, History, Purchase, Agree,
        // Dismiss and Back. Any other id also sends DismissClicked, so ids 7 and 9 behave alike.
        // For example, id 5 sends PurchaseClicked.instance.
        switch (this.id) {
            case 0:
                action.invoke(CloseClicked.instance);
                return Unit.INSTANCE;
            case 1:
                action.invoke(DrawClicked.instance);
                return Unit.INSTANCE;
            case 2:
                action.invoke(RetryClicked.instance);
                return Unit.INSTANCE;
            case 3:
                action.invoke(DetailsClicked.instance);
                return Unit.INSTANCE;
            case 4:
                action.invoke(HistoryClicked.instance);
                return Unit.INSTANCE;
            case 5:
                action.invoke(PurchaseClicked.instance);
                return Unit.INSTANCE;
            case 6:
                action.invoke(AgreeClicked.instance);
                return Unit.INSTANCE;
            case 7:
                action.invoke(DismissClicked.instance);
                return Unit.INSTANCE;
            case 8:
                action.invoke(BackClicked.instance);
                return Unit.INSTANCE;
            default:
                action.invoke(DismissClicked.instance);
                return Unit.INSTANCE;
        }
    }
}
