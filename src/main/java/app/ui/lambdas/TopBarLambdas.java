/*
 * Holds one shared constant, built at class load, that wraps GachaPopUpLambda.variantA with a
 * fixed integer key.
 */
package app.ui.lambdas;

public abstract class TopBarLambdas {
    public static final app.cache.b_2 topBarLambda;

    static {
        GachaPopUpLambda gachaPopUpLambda = GachaPopUpLambda.variantA;
        topBarLambda = new app.cache.b_2(-331080121, gachaPopUpLambda, false);
    }
}
