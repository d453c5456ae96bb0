package app.notice.ui;

public abstract class SecondNoticeLambda {
    public static final c0.b_2 lambda;

    static {
        // Built once when the class loads and shared; holds SECOND_VARIANT.
        lambda = new c0.b_2(277675502, TextButtonContent.SECOND_VARIANT, false);
    }
}
