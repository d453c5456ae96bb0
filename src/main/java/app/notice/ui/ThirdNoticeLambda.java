package app.notice.ui;

public abstract class ThirdNoticeLambda {
    public static final c0.b_2 lambda;

    static {
        // Built once when the class loads and shared; holds THIRD_VARIANT.
        lambda = new c0.b_2(562900687, TextButtonContent.THIRD_VARIANT, false);
    }
}
