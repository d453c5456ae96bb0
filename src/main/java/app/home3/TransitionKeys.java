/*
 * Holds two static cached composable lambdas with fixed keys, one wrapping COMPOSABLE_BODY and one
 * wrapping COMPOSABLE_BADGE.
 */
package app.home3;

import app.cache.ComposableLambda;

public abstract class TransitionKeys {
    public static final ComposableLambda firstKey = new ComposableLambda(316535481, IndexedComposableLambda.COMPOSABLE_BODY, false);
    public static final ComposableLambda secondKey = new ComposableLambda(99290364, IndexedComposableLambda.COMPOSABLE_BADGE, false);
}
