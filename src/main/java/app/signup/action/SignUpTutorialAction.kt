package app.signup.action

/**
 * A user action on the sign-up tutorial; each one moves the tutorial from the step it belongs to
 * to the next one.
 */
sealed interface SignUpTutorialAction

/** The user chose the tutorial character. */
data object CharacterChosen : SignUpTutorialAction

/** The user entered the name. */
data object NameEntered : SignUpTutorialAction

/** The user entered the message. */
data object MessageEntered : SignUpTutorialAction

/** The user confirmed the summary step. */
data object StepConfirmed : SignUpTutorialAction

/** The tutorial has run to its end. */
data object TutorialFinished : SignUpTutorialAction
