/*
 * Hides the auto-play bottom sheet by replacing the view model's sharedPostStateFlow value with a
 * copy whose final flag is false. All six text fields are carried over from the value read on each
 * attempt. It runs as a scope-bound suspend lambda: create rebinds it to a new completion, and
 * invoke runs that copy.
 */
package app.chat3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.avatar.state.AutoPlayBottomSheetState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StatePublishLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomViewModel this$0;

    public StatePublishLambda(ChatRoomViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StatePublishLambda(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatePublishLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutableStateFlow sharedPostStateFlow = this.this$0.sharedPostStateFlow;
        Object value;
        AutoPlayBottomSheetState state;
        // Retry until the hidden copy of the current state wins the compare-and-set.
        do {
            value = sharedPostStateFlow.getValue();
            state = (AutoPlayBottomSheetState) value;
        } while (!sharedPostStateFlow.compareAndSet(value, new AutoPlayBottomSheetState(state.imageUrl, state.previewUrl, state.title, state.description, state.scheme, state.buttonText, false)));
        return Unit.INSTANCE;
    }
}
