package app.notice.ui;

public abstract class DefaultNoticeLambda {
    public static final c0.b_2 lambda;

    static {
        // Built once when the class loads and shared; holds FIRST_VARIANT.
        lambda = new c0.b_2(-1298383697, TextButtonContent.FIRST_VARIANT, false);
    }
}
