/*
 * Holds one static b_2 wrapping ComposableSwitchLambda.animatedVisibilityIcon under a fixed key.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasC {

    public static final b_2 tutorialLambda = new b_2(-317454821, ComposableSwitchLambda.animatedVisibilityIcon, false);
}
