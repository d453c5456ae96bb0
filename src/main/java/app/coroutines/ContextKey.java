package app.coroutines;

/**
 * Key of an element in a CoroutineContext; elements are looked up and removed by it.
 */
public interface ContextKey {
}
