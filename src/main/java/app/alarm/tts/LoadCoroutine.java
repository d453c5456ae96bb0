/*
 * Runs as a coroutine body that restarts greeting playback: it resets the shared AudioPlayer,
 * reads the current GreetingMessage from stateFlow and, when one exists, plays its TTS URI.
 * Progress goes to a GreetingMotionAction carrying the message's emotion and dataState, and
 * failure goes to a GreetingFailedAction holding errorState. create copies all five captured
 * values into a fresh instance bound to the new continuation, and invoke runs that copy at once.
 */
package app.alarm.tts;

import alarm.tts.AlarmTtsViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.download.AudioPlayer;

import chat.greeting.GreetingMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmTtsViewModel callback;
    public final AudioPlayer owner;
    public final State dataState;
    public final MutableState errorState;
    public final State stateFlow;

    /**
     * Parameters land in differently named fields: mutableState becomes stateFlow and state
     * becomes dataState. create relies on this mapping when it passes the fields back in
     * constructor order.
     */
    public LoadCoroutine(AudioPlayer audioPlayer, State mutableState, State state, AlarmTtsViewModel alarmTtsViewModel, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.owner = audioPlayer;
        this.stateFlow = mutableState;
        this.dataState = state;
        this.callback = alarmTtsViewModel;
        this.errorState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCoroutine(this.owner, this.stateFlow, this.dataState, this.callback, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; with no suspension point below,
        // the body runs to the end in one call and returns Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        AudioPlayer audioPlayer = this.owner;
        // The reset runs before the null check, so the player is reset even when there is no
        // greeting to play.
        audioPlayer.reset();
        GreetingMessage greetingMessage = (GreetingMessage) this.stateFlow.getValue();
        // Plays the greeting's audio only when a message is present.
        if (greetingMessage != null) {
            audioPlayer.playUri(greetingMessage.getTtsUri(), new GreetingMotionAction(greetingMessage.getEmotion(), this.dataState), new GreetingFailedAction(this.errorState));
        }
        return Unit.INSTANCE;
    }
}
