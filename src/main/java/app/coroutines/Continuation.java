/*
 * Callback for a suspended computation: it exposes its context, and resumeWith delivers the
 * outcome.
 */
package app.coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
