/*
 * Clears the current selection in a fixed order within one call. It resets the AudioPlayer, sets
 * the view model's selectedFlow to null, posts a clear event, and then launches a
 * ResetSelectionCoroutine in the view model's scope. The body never suspends.
 */
package app.posts.viewmodel;

import android.net.Uri;
import androidx.lifecycle.ViewModelKt;
import app.content.PostFeedViewModel;
import content.ResetSelectionCoroutine;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.download.AudioPlayer;
import app.events.ClearEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class UriResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayer $postsState;
    public final PostFeedViewModel viewModel;

    public UriResetCoroutine(AudioPlayer audioPlayer, PostFeedViewModel postFeedViewModel, Continuation completion) {
        super(2, completion);
        $postsState = audioPlayer;
        viewModel = postFeedViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriResetCoroutine($postsState, viewModel, completion);
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        UriResetCoroutine coroutine = (UriResetCoroutine) create((CoroutineScope) state, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        $postsState.reset();
        PostFeedViewModel model = viewModel;
        MutableStateFlow stateFlow;
        Object current;
        // This compare-and-set loop rereads selectedFlow until the swap to null succeeds, so a
        // write from another thread between the read and the swap does not keep its URI.
        do {
            stateFlow = model.selectedFlow;
            current = stateFlow.getValue();
            Uri uri = (Uri) current;
        } while (!stateFlow.compareAndSet(current, null));
        // The clear event is posted only after selectedFlow already holds null.
        ClearEvent event = ClearEvent.INSTANCE;
        model.setState(event);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
        // The follow-up coroutine is launched but not awaited, so this body returns Unit without
        // waiting for it.
        CoroutineBuilders.launch(viewModelScope, null, null, new ResetSelectionCoroutine(model, null), 3);
        return Unit.INSTANCE;
    }
}
