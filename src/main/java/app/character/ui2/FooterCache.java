/*
 * Keeps two static composable lambdas, each built once at class load: one over
 * BlockedComposables.FOOTER and one over the SECONDARY content that ListItemContent's companion
 * returns.
 */
package app.character.ui2;

public abstract class FooterCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FOOTER_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-798006168, false, BlockedComposables.FOOTER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FOOTER_SECONDARY = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1262164130, false, ListItemContent.Companion.getSECONDARY());
}
