package app.signup2

/** A tutorial state whose check has ended (TutorialsLoaded), by the name that the tutorial's name check tests. */
interface TutorialLoadedState : TutorialState
