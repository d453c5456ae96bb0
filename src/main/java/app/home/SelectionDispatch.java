/*
 * Turns a no-argument call into one selection action sent to the handler passed in. The action is
 * chosen by the id fixed at construction.
 */
package app.home;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionDispatch implements Function0 {
    /** The tap outside the side drawer, which ui.compose.animation's scrim hands to the drawer's handler. */
    public static final app.home.DrawerOutside DrawerOutside = app.home.DrawerOutside.INSTANCE;

    public final int id;
    public final Function1 actionHandler;

    /**
     * Takes the handler before the id. Both stay fixed, so one instance always sends the same
     * action.
     */
    public SelectionDispatch(Function1 actionHandler, int id) {
        this.id = id;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 map, in order, to SelectAll, DeselectAll, SelectNext, SelectPrevious,
        // ClearSelection, ToggleSelection and ShareSelection.
        switch (this.id) {
            case 0:
                this.actionHandler.invoke(SelectAll.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.actionHandler.invoke(DeselectAll.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.actionHandler.invoke(SelectNext.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.actionHandler.invoke(SelectPrevious.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.actionHandler.invoke(ClearSelection.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.actionHandler.invoke(ToggleSelection.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.actionHandler.invoke(ShareSelection.INSTANCE);
                return Unit.INSTANCE;
            // Id 7 and every id without its own case, such as 8 or -1, send CancelSelection.
            case 7:
                this.actionHandler.invoke(CancelSelection.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.actionHandler.invoke(CancelSelection.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
