/*
 * Holds two static cached composable lambdas wrapping ButtonContent.PRIMARY_LABEL and
 * SECONDARY_LABEL, each with its own fixed key.
 */
package ui.compose.animation;

import app.cache.ComposableLambda;

public abstract class SpacingKeys {
    public static final ComposableLambda spacingSmall = new ComposableLambda(-1075376291, ButtonContent.PRIMARY_LABEL, false);
    public static final ComposableLambda spacingLarge = new ComposableLambda(-2017261890, ButtonContent.SECONDARY_LABEL, false);
}
