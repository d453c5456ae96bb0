/*
 * Suspend lambda that turns the captured name into an AnnotatedString via
 * TextStyling.toAnnotatedString with 0 as first argument and writes it into the captured Compose
 * MutableState; its first invoke argument is ignored, so every run produces the same text from
 * name.
 */
package app.ellipsis;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;
import app.text.TextStyling;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final MutableState state;

    public StateValueUpdater(String name, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.name = name;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Only name and state are copied; the incoming object is dropped, unlike lambdas that bind
        // their argument.
        return new StateValueUpdater(this.name, this.state, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object continuation2) {
        return ((StateValueUpdater)this.create(object, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result it is rethrown here, so the state is left
        // untouched on failure.
        ResultKt.throwOnFailure(object);
        AnnotatedString text = TextStyling.toAnnotatedString(0, this.name);
        // Writing the MutableState notifies Compose snapshot readers, so composables reading it
        // pick up the new text on their next recomposition.
        this.state.setValue(text);
        return Unit.INSTANCE;
    }
}
