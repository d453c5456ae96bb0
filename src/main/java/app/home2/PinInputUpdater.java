/*
 * Turns each new PIN input string into the unlock screen's state: one "*" per typed character,
 * plus a status checked against the view model's password. create stores the input on a new
 * instance, and invoke runs it once. invokeSuspend writes the result into PasswordViewModel.state.
 */
package app.home2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.state2.PinInputStatus;
import app.state2.UnlockScreenState;

import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PinInputUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the typed string; invokeSuspend casts it to String.
     */
    public Object input;
    public final PasswordViewModel viewModel;

    public PinInputUpdater(PasswordViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        PinInputUpdater pinInputUpdater = new PinInputUpdater(
                this.viewModel, completion
        );
        pinInputUpdater.input = value;
        return (Continuation)pinInputUpdater;
    }

    public final Object invoke(Object p1, Object p2) {
        PinInputUpdater pinInputUpdater = (PinInputUpdater)this.create((String)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        pinInputUpdater.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String input = (String) this.input;
        PasswordViewModel viewModel = this.viewModel;

        MutableStateFlow state = viewModel.state;

        // Retry until the masked input and its status are stored without a concurrent change in between.
        Object updated;
        Object current;
        do {
            Object value;
            current = value = state.getValue();
            UnlockScreenState screenState = (UnlockScreenState)value;
            // Built fresh on each retry. Only the count of characters matters; the characters
            // themselves are not kept.
            ArrayList masked = new ArrayList(input.length());

            for (int i = 0; i < input.length(); i++) {
                input.charAt(i);
                masked.add("*");
            }

            // With password "1234", input "1234" is VERIFIED and "1235" is INCORRECT. "12" or
            // "12345" is IDLE, because only a four-character mismatch counts as wrong.
            PinInputStatus status;
            // A null password never equals the input, so any four-character input is then
            // INCORRECT.
            String password = viewModel.password;
            if (input.equals(password)) {
                status = PinInputStatus.VERIFIED;
            } else if (input.length() != 4 || input.equals(password)) {
                status = PinInputStatus.IDLE;
            } else {
                status = PinInputStatus.INCORRECT;
            }

            screenState.getClass();
            updated = new UnlockScreenState(masked, status);
        } while(!state.compareAndSet(current, updated));

        return Unit.INSTANCE;
    }
}
