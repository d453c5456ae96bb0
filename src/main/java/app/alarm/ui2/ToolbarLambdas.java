/*
 * Holds two static b_2 values, each under its own fixed key, wrapping MenuIconComposable indexes 1
 * and 2.
 */
package app.alarm.ui2;

import app.cache.b_2;

public abstract class ToolbarLambdas {

    public static final b_2 toolbarLambdaFirst =
            new b_2(1031712119, MenuIconComposable.INSTANCE2, false);

    public static final b_2 toolbarLambdaSecond =
            new b_2(-703138578, MenuIconComposable.INSTANCE3, false);

}
