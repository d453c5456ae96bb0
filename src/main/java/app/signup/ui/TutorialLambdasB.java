/*
 * Holds one static b_2 wrapping BounceIconContent.INSTANCE under a fixed key.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasB {

    public static final b_2 tutorialLambda = new b_2(-119812756, BounceIconContent.INSTANCE, false);

}
