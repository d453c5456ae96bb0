/*
 * Coroutine body that records a pending post removal on the view model as a Pair of the given id
 * string and CharacterFilter, then finishes without suspending. create copies the view model, id
 * and filter into a new instance for the given continuation, and invoke builds that copy and runs
 * its body immediately, returning Unit.
 */
package app.feed2;

import app.feed.CharacterFilter;

import kotlin.Pair;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetPayloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $id;
    public final CharacterFilter $type;
    public final FeedViewModel this$0;

    public SetPayloadCoroutine(FeedViewModel feedViewModel, String str, CharacterFilter characterFilter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = feedViewModel;
        this.$id = str;
        this.$type = characterFilter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPayloadCoroutine(this.this$0, this.$id, this.$type, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetPayloadCoroutine setPayloadCoroutine = (SetPayloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setPayloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, so no pending removal is set in that case.
        ResultKt.throwOnFailure(obj);
        this.this$0.setPendingPostRemoval(new Pair(this.$id, this.$type));
        return Unit.INSTANCE;
    }
}
