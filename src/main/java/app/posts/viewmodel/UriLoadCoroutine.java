/*
 * Restarts audio for the selected URI. It resets the AudioPlayer and then reads the URI from the
 * shared MutableState. If a URI is set, it plays it with ActionCallbacks 4 and 5, which tie
 * playback to the view model's share event and to its clear-and-deselect action. If no URI is set,
 * it posts a clear event to the view model.
 */
package app.posts.viewmodel;

import android.net.Uri;
import app.content.PostFeedViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.download.AudioPlayer;
import app.events.ClearEvent;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class UriLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MutableState $uriState;
    public final AudioPlayer $postsState;
    public final PostFeedViewModel $viewModel;

    public UriLoadCoroutine(AudioPlayer audioPlayer, MutableState mutableState2, PostFeedViewModel postFeedViewModel, Continuation completion) {
        super(2, completion);
        $uriState = mutableState2;
        $viewModel = postFeedViewModel;
        $postsState = audioPlayer;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        UriLoadCoroutine coroutine = new UriLoadCoroutine($postsState, $uriState, $viewModel, completion);
        // The scope passed to create is stored in L$0, which is where the body reads it.
        coroutine.L$0 = state;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        UriLoadCoroutine coroutine = (UriLoadCoroutine) create((CoroutineScope) state, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) L$0;
        AudioPlayer audioPlayer = $postsState;
        // The reset happens first, whether or not a URI is played afterwards.
        audioPlayer.reset();
        Uri uri = (Uri) $uriState.getValue();
        if (uri != null) {
            audioPlayer.playUri(uri, new ActionCallback($viewModel, 4), new ActionCallback($viewModel, 5));
        } else {
            PostFeedViewModel postFeedViewModel = $viewModel;
            ClearEvent event = ClearEvent.INSTANCE;
            postFeedViewModel.setState(event);
        }
        return Unit.INSTANCE;
    }
}
