/*
 * Holds one static b_2 wrapping DefaultPopUpContent.INSTANCE under a fixed key.
 */
package app.alarm.ui2;

import app.cache.b_2;

public abstract class SidebarLambdas {

    public static final b_2 sidebarLambda = new b_2(1588779757, DefaultPopUpContent.INSTANCE, false);

}
