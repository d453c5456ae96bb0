/*
 * Forwards one fixed user action to a ScreenLambda when invoked. It sends UserActionShare if kind
 * is 0 and UserActionDismiss for any other value, e.g. 2.
 */
package app.chat.ui;

import app.ui.compose2.ScreenLambda;
import useraction.UserActionShare;
import useraction.UserActionDismiss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final int kind;
    public final ScreenLambda handler;

    public DispatchEventAction(ScreenLambda screenLambda, int i) {
        this.kind = i;
        this.handler = screenLambda;
    }

    @Override
    public final Object invoke() {
        // Whatever the handler returns is dropped, and invoke returns Unit in both branches.
        switch (kind) {
            case 0:
                this.handler.invoke(UserActionShare.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.handler.invoke(UserActionDismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
