/*
 * Coroutine body that resets the audio player, clears the view model's selected character Uri,
 * sends ClearEvent, and then launches WaitUntilFalseCoroutine in the view model's scope. These
 * steps run in that order without suspending; the launched job runs on its own, so flagState may
 * still be unchanged when this body returns.
 */
package app.feed2;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.download.AudioPlayer;

import app.events.ClearEvent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayer $mediaController;
    public final FeedViewModel this$0;

    public ReloadCoroutine(AudioPlayer mediaController, FeedViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$mediaController = mediaController;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.$mediaController, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$mediaController.reset();
        FeedViewModel feedViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = feedViewModel.getSelectedCharacterState();
        Object value;
        // Retries until the swap to null succeeds against the value just read, so a concurrent
        // update is simply replaced by null; the cast to Uri throws if the state holds a non-Uri
        // value.
        do {
            value = mutableStateFlow.getValue();
            Uri uri = (Uri) value;
        } while (!mutableStateFlow.compareAndSet(value, null));
        feedViewModel.updateState(ClearEvent.INSTANCE);
        // Started with the default start mode and an empty extra context, so the job takes the
        // view model scope's own context.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(feedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WaitUntilFalseCoroutine(feedViewModel, null));
        return Unit.INSTANCE;
    }
}
