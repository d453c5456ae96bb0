/*
 * Sends one fixed user action to a dispatcher function when invoked. It sends UserActionOpen if
 * kind is 0 and UserActionClose for any other kind, e.g. 1 or -1.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function1;
import useraction.UserActionOpen;
import useraction.UserActionClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 target;

    public ActionInvoker(Function1 dispatcher, int i) {
        this.kind = i;
        this.target = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Whatever the dispatcher returns is dropped, and invoke yields Unit in both branches.
        switch (kind) {
            case 0:
                this.target.invoke(UserActionOpen.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.invoke(UserActionClose.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
