package app.theme;

import R.z1_2;

import n0.x_2;

public abstract class TextButtonStyles {
    /**
     * Same four floats as OutlinedButtonStyles; only x_2.b differs.
     */
    public static final z1_2 textButtonStyle = new z1_2(x_2.b, new Q.h_2(0.08F, 0.12F, 0.04F, 0.12F));
}
