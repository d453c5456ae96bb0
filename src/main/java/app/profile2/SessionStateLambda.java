/*
 * Suspend lambda that receives a PostsState and, when it is PostsLoaded, copies its posts into the
 * shared static ToolbarKind.SELECTED_KIND.value; any other state is ignored and the result is
 * Unit.
 */
package app.profile2;

import app.gacha.update.ToolbarKind;
import app.characters.PostsLoaded;
import app.characters.PostsState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public SessionStateLambda(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SessionStateLambda continuation2 = new SessionStateLambda(2, continuation);
        // The incoming posts state is bound to the fresh instance, which invokeSuspend then reads.
        continuation2.state = object;
        return continuation2;
    }

    @Override
    public final Object invoke(Object postsState, Object continuation) {
        return ((SessionStateLambda)this.create(postsState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        PostsState postsState = (PostsState)this.state;
        // Non-loaded states leave the shared value as it was, so it keeps the posts from the last
        // loaded state.
        if (postsState instanceof PostsLoaded) {
            // A static field, so every caller sees the most recent write regardless of which
            // screen made it.
            ToolbarKind.SELECTED_KIND.value = ((PostsLoaded)postsState).posts;
        }

        return Unit.INSTANCE;
    }
}
