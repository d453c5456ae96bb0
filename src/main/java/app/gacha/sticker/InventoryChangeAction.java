/*
 * No-argument callback that reports a level change: when the new level differs from the previous
 * one it hands the new level to onChanged and dispatches a SelectMenu built from the inventory
 * type to onEvent, then, if notify is set, calls onComplete.
 */
package app.gacha.sticker;

import app.popup.SelectMenu;
import app.character.viewmodel.ActionDispatcher;
import com.prinovio.loki.domain.policy.model.Enums;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InventoryChangeAction implements Function0 {
    public final int previousLevel;
    public final int newLevel;
    public final Function1 onChanged;
    public final ActionDispatcher onEvent;
    public final boolean notify;
    public final Enums.InventoryTypes type;
    public final Function0 onComplete;

    public InventoryChangeAction(int previousLevel,
                                 int newLevel,
                                 Function1 onChanged,
                                 ActionDispatcher onEvent,
                                 Enums.InventoryTypes type,
                                 boolean notify, Function0 onComplete) {
        this.previousLevel = previousLevel;
        this.newLevel = newLevel;

        this.onChanged = onChanged;
        this.onEvent = onEvent;
        this.type = type;
        this.notify = notify;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // With previousLevel 2 and newLevel 2 nothing is reported; with newLevel 3, onChanged
        // receives boxed 3 first and then the SelectMenu is dispatched, in that order.
        if (previousLevel != newLevel) {
            onChanged.invoke(newLevel);
            SelectMenu select = new SelectMenu(type);
            onEvent.invoke(select);
        }
        // Checked apart from the level test, so onComplete runs when notify is true even if the
        // level did not change.
        if (notify)
            onComplete.invoke();

        return Unit.INSTANCE;
    }
}
