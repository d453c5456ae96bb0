package app.posts.viewmodel;

import app.analytics.event.ViewPost;
import collections.ListUtils;
import com.prinovio.loki.domain.contents.model.Post;
import Ie.Continuation2;
import coroutines.CoroutineScope;
import functions.Function2;
import app.ui.gacha.GachaScreensKt;
import intrinsics.CoroutineSingletons;
import java.util.List;
import lambdas.SuspendLambda;
import pager.PagerState;
import runtime.Unit;
import state.MutableState2;
import app.analytics2.TrackingManager;

/**
 * Sends a ViewPost analytics event for the post on the pager's current page.
 */
public final class PostSelectCoroutine extends SuspendLambda implements Function2 {
    public final PagerState pagerState;
    public final MutableState2 $postsState;

    public PostSelectCoroutine(PagerState pagerState, MutableState2 mutableState2, Continuation2 completion) {
        super(2, completion);
        this.pagerState = pagerState;
        $postsState = mutableState2;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new PostSelectCoroutine(pagerState, $postsState, completion);
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        PostSelectCoroutine coroutine = (PostSelectCoroutine) create((CoroutineScope) state, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GachaScreensKt.throwIfFailed(value);
        List posts = (List) $postsState.getValue();
        // When no post is found for the current page, the result is null and no event is sent.
        Post post = (Post) ListUtils.getOrNull(pagerState.currentIndex(), posts);
        if (post != null) {
            TrackingManager trackingManager = TrackingManager.INSTANCE;
            // The event carries the post id, the author id and the author nickname.
            ViewPost viewPost = new ViewPost(post.getPostId(), post.getAuthorId(), post.getAuthorNickname());
            TrackingManager.dispatchEvent(viewPost, null);
        }
        return Unit.INSTANCE;
    }
}
