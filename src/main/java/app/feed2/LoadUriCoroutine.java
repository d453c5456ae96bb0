/*
 * Coroutine body that resets the audio player and then either plays the Uri currently held in a
 * Compose State or, when that state holds null, sends ClearEvent to the feed view model. Playback
 * receives two ViewModelAction callbacks bound to the same view model, with ids 8 and 9. create
 * stores its scope argument in L$0, and invoke runs the new copy's body at once.
 */
package app.feed2;

import androidx.compose.runtime.State;

import android.net.Uri;

import app.download.AudioPlayer;

import app.events.ClearEvent;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayer $mediaController;
    public final State $uriState;
    /**
     * Receives the CoroutineScope passed to create; read back at the start of invokeSuspend.
     */
    public Object L$0;
    public final FeedViewModel this$0;

    public LoadUriCoroutine(AudioPlayer mediaController, State uriState, FeedViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$mediaController = mediaController;
        this.$uriState = uriState;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadUriCoroutine loadUriCoroutine = new LoadUriCoroutine(this.$mediaController, this.$uriState, this.this$0, continuation);
        loadUriCoroutine.L$0 = obj;
        return loadUriCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUriCoroutine loadUriCoroutine = (LoadUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadUriCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Reset runs before the Uri is read, in both branches, so the null path also leaves the
        // player reset.
        this.$mediaController.reset();
        State mutableState = this.$uriState;
        Uri uri = (Uri) mutableState.getValue();
        FeedViewModel feedViewModel = this.this$0;
        if (uri != null) {
            // Id 8 makes ViewModelAction send ShareEvent through updateState; id 9 reaches its
            // default branch, which sends ClearEvent and sets the selected character state to
            // null.
            this.$mediaController.playUri(uri, new ViewModelAction(feedViewModel, 8), new ViewModelAction(feedViewModel, 9));
        } else {
            feedViewModel.updateState(ClearEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
