package tutorial

import app.signup.action.CharacterChosen
import app.signup.action.NameEntered
import app.signup.action.StepConfirmed

/**
 * The sign-up tutorial's actions under the names that the message waits of signup.ui send them:
 * the greeting's last message ends the greeting, the age confirmation's message moves on to the
 * nickname, the nickname confirmation's last message moves on to the profile image.
 */
val LastStepEvent = CharacterChosen

val TutorialStepEventB = NameEntered

val LastStepEventC = StepConfirmed
