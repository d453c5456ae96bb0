package app.theme;

import R.z1_2;

import n0.x_2;

public abstract class OutlinedButtonStyles {
    /**
     * Same four floats as TextButtonStyles; only the first argument differs.
     */
    public static final z1_2 outlinedButtonStyle = new z1_2(x_2.e, new Q.h_2(0.08F, 0.12F, 0.04F, 0.12F));
}
