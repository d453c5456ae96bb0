/*
 * Coroutine body that resets the shared AudioPlayer unless the DalvoVikScreenState held in state
 * reports itself locked. create builds a fresh copy bound to the new continuation, and invoke runs
 * that copy immediately with Unit as its input.
 */
package app.alarm.tts;

import androidx.compose.runtime.State;

import app.download.AudioPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import dalvovik.DalvoVikScreenState;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayer owner;
    public final State state;

    public ReloadCoroutine(AudioPlayer audioPlayer, State state, Continuation continuation) {
        super(2, continuation);
        this.owner = audioPlayer;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.owner, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the body has no suspension point and completes in a
        // single call.
        kotlin.ResultKt.throwOnFailure(obj);
        // The state's value must be a non-null DalvoVikScreenState, because a null value throws
        // here; while locked, the player is left as it is.
        if (!((DalvoVikScreenState) this.state.getValue()).isLocked()) {
            this.owner.reset();
        }
        return Unit.INSTANCE;
    }
}
