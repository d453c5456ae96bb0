/*
 * Maps a no-argument call to a fixed result for the NavResultCallback it holds, either confirm or
 * cancel, chosen by id.
 */
package app.character.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActions implements Function0 {
    public final int id;
    public final NavResultCallback callback;

    public DialogActions(NavResultCallback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int action = this.id;
        NavResultCallback callback = this.callback;
        // Only id 0 confirms. Every other id, such as 1 or 5, sends CancelAction.
        switch (action) {
            case 0:
                callback.invoke(ConfirmAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke(CancelAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
