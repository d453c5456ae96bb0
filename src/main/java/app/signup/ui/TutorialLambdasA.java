/*
 * Holds one static b_2 wrapping ComposableSwitchLambda.elevatedButtonOne under a fixed key.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasA {


    public static final b_2 tutorialLambda = new b_2(-692294225, ComposableSwitchLambda.elevatedButtonOne, false);

}
