/*
 * A context entry that is itself a context and names its own key.
 */
package app.coroutines;

public interface Element extends CoroutineContext {
    ContextKey getKey();
}
