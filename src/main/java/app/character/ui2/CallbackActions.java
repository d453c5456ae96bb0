/*
 * Turns a no-argument click into one of three fixed actions sent to the dispatcher passed in,
 * chosen by id.
 */
package app.character.ui2;

import app.character.action.ClearAction;
import app.character.action.RetryAction;
import app.character.action.DismissAction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackActions implements Function0 {
    public final int id;
    public final Function1 actionDispatcher;

    /**
     * Takes the dispatcher before the id. Both are fixed for the object's life.
     */
    public CallbackActions(Function1 actionDispatcher, int id) {
        this.id = id;
        this.actionDispatcher = actionDispatcher;
    }

    @Override
    public final Object invoke() {
        int action = this.id;
        Function1 actionDispatcher = this.actionDispatcher;
        // Id 0 sends ClearAction and 1 sends RetryAction. Any other id, such as 2 or -1, sends
        // DismissAction.
        switch (action) {
            case 0:
                actionDispatcher.invoke(ClearAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                actionDispatcher.invoke(RetryAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                actionDispatcher.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
