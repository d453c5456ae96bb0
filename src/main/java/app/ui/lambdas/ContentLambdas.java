/*
 * Holds one shared constant, built at class load, that wraps GachaPopUpLambda.variantB with a
 * fixed integer key.
 */
package app.ui.lambdas;

public abstract class ContentLambdas {
    public static final app.cache.b_2 contentLambda;

    static {
        GachaPopUpLambda gachaPopUpLambda = GachaPopUpLambda.variantB;
        contentLambda = new app.cache.b_2(-901349885, gachaPopUpLambda, false);
    }
}
