package app.theme;

import R.z1_2;

import n0.x_2;

public abstract class NoPaddingStyles {
    /**
     * Same x_2.e as OutlinedButtonStyles, but all four floats are zero.
     */
    public static final z1_2 noPaddingStyle = new z1_2(x_2.e, new Q.h_2(0.0F, 0.0F, 0.0F, 0.0F));
}
