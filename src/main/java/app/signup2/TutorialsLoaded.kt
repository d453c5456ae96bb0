package app.signup2

/**
 * The invitation code check ended without a reward: the code is unknown or the check failed.
 */
data object TutorialsLoaded : TutorialLoadedState
