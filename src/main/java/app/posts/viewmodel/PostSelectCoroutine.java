/*
 * Reports a view of the post on the pager's current page. It reads the post list from the shared
 * MutableState and takes the entry at pagerState's current page index. When that entry exists, it
 * sends TrackingManager a ViewPost event built from the post's id, author id and author nickname.
 * The body runs to the end without suspending.
 */
package app.posts.viewmodel;

import app.analytics.event.ViewPost;
import kotlin.collections.CollectionsKt;
import com.prinovio.loki.domain.contents.model.Post;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.analytics2.TrackingManager;

public final class PostSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final MutableState $postsState;

    public PostSelectCoroutine(PagerState pagerState, MutableState mutableState2, Continuation completion) {
        super(2, completion);
        this.pagerState = pagerState;
        $postsState = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PostSelectCoroutine(pagerState, $postsState, completion);
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // create makes a new instance, and invoke runs that instance's body directly and returns
        // Unit.
        PostSelectCoroutine coroutine = (PostSelectCoroutine) create((CoroutineScope) state, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        List posts = (List) $postsState.getValue();
        // getOrNull returns null for an index outside the list, for example page 5 of a 3-post
        // list. In that case no event is sent and nothing is thrown.
        Post post = (Post) CollectionsKt.getOrNull(posts, pagerState.getCurrentPage());
        if (post != null) {
            TrackingManager trackingManager = TrackingManager.INSTANCE;
            ViewPost viewPost = new ViewPost(post.getPostId(), post.getAuthorId(), post.getAuthorNickname());
            TrackingManager.dispatchEvent(viewPost, null);
        }
        return Unit.INSTANCE;
    }
}
