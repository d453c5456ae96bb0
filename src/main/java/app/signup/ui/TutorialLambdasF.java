/*
 * Holds one static b_2 wrapping TutorialIconComposable.secondIcon under a fixed key.
 */
package app.signup.ui;

import app.cache.b_2;

public abstract class TutorialLambdasF {
    public static final b_2 tutorialLambda = new b_2(-1109747456, TutorialIconComposable.secondIcon, false);
}
