/*
 * Holds three static b_2 values, each with its own fixed key, wrapping
 * ComposableSwitchLambda.elevatedButtonTwo, elevatedButtonThree and elevatedButtonFour in that
 * order.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasD {

    public static final b_2 firstLambda = new b_2(-1395007066, ComposableSwitchLambda.elevatedButtonTwo, false);
    public static final b_2 secondLambda = new b_2(-407688483, ComposableSwitchLambda.elevatedButtonThree, false);
    public static final b_2 thirdLambda = new b_2(1707843431, ComposableSwitchLambda.elevatedButtonFour, false);

}
