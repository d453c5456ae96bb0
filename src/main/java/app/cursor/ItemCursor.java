/*
 * Suspending cursor over items: check hasNext, then peek or advance, each taking a continuation.
 */
package app.cursor;

import kotlin.coroutines.Continuation;

public interface ItemCursor {

    /// 다음 아이템이 있는지 반환
    boolean hasNext();

    Object peek(Continuation<? super Object> continuation);

    Object advance(Continuation<? super Object> continuation);
}
