/*
 * Singleton ContextKey; share instance rather than creating new keys.
 */
package app.coroutines;

public final class ContinuationKey implements ContextKey {
    public static final ContinuationKey instance = new ContinuationKey();
}
