/*
 * Holds one static b_2 built from a fixed key, MenuIconComposable index 0 and false.
 */
package app.alarm.ui2;

import app.cache.b_2;

public abstract class MenuLambdas {


    public static final b_2 menuIconLambda = new b_2(1167412753,MenuIconComposable.INSTANCE,false);


}
