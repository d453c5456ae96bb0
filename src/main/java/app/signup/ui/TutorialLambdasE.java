/*
 * Holds two static b_2 values under distinct keys, wrapping TutorialIconComposable.firstIcon and
 * ComposableSwitchLambda.elevatedButtonFive.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasE {
    public static final b_2 firstLambda = new b_2(346776229, TutorialIconComposable.firstIcon, false);
    public static final b_2 secondLambda = new b_2(1524922532, ComposableSwitchLambda.elevatedButtonFive, false);
}
