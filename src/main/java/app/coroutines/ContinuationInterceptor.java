/*
 * Context element that may wrap a continuation and is told when that wrapper is released.
 */
package app.coroutines;

public interface ContinuationInterceptor extends Element {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
