package app.ui.lambdas;

public abstract class TopBarLambdas {
    public static final c0.b_2 topBarLambda;

    static {
        GachaPopUpLambda gachaPopUpLambda = GachaPopUpLambda.variantA;
        // Built once at class load around variantA and shared by all readers.
        topBarLambda = new c0.b_2(-331080121, gachaPopUpLambda, false);
    }
}
