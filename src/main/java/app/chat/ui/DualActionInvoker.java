/*
 * Sends UserActionConfirm to one function and then ResetAction to another when invoked, and
 * returns Unit.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function1;
import app.avatar.state.ResetAction;
import useraction.UserActionConfirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionInvoker implements Function0 {
    public final int kind;
    public final Function1 primary;
    public final Function1 secondary;

    public DualActionInvoker(Function1 handler, Function1 dispatcher, int i) {
        this.kind = i;
        this.primary = handler;
        this.secondary = dispatcher;
    }

    @Override
    public final Object invoke() {
        // For every value of kind, primary receives UserActionConfirm before secondary receives
        // ResetAction. If primary throws, secondary is not called.
        switch (kind) {
            case 0:
                this.primary.invoke(UserActionConfirm.INSTANCE);
                this.secondary.invoke(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.primary.invoke(UserActionConfirm.INSTANCE);
                this.secondary.invoke(ResetAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
