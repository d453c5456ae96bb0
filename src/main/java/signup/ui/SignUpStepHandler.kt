/*
 * Turns two kinds of sign-up input into flow actions sent through the given callback. A language
 * choice logs the locale code to analytics, then forwards the locale with the page's destination.
 * Completing the invitation step either sends congratulations built from the dialog page's
 * character, nickname, gender and age, or forwards a submitted code.
 */
package signup.ui

import app.analytics.event.SignUpLanguageSelection
import com.prinovio.loki.domain.core.model.CharacterLocale
import app.loader.SignUpLambda
import id.SelectCharacterLanguage as CharacterLanguageSelected
import id.InvitationCode
import id.SayCongratulations
import app.signup2.InvitationDialogState
import app.signup2.SelectCharacterLanguage
import app.signup2.CodeComplete
import app.signup2.SignUpAction as SignUpEvent
import app.signup2.Submit
import app.signup2.Page as SignUpStep
import app.analytics2.TrackingManager

object SignUpStepHandler {
    fun onLanguageSelected(screenState: SignUpStep, onEvent: SignUpLambda, locale: CharacterLocale) {
        TrackingManager.dispatchEvent(
            SignUpLanguageSelection(
                locale.code
            ),
            null
        )
        onEvent(
            CharacterLanguageSelected(
                (screenState as SelectCharacterLanguage).destination,
                locale
            )
        )
    }

    fun onSignUpCompleted(screenState: SignUpStep, onEvent: SignUpLambda, it: SignUpEvent) {
        // The when is used as a statement, so any other SignUpAction sends nothing.
        when (it) {
            is CodeComplete -> {
                val signUpState = screenState as InvitationDialogState
                onEvent(
                    SayCongratulations(
                        signUpState.character,
                        signUpState.nickname,
                        signUpState.gender,
                        signUpState.age
                    )
                )
            }

            is Submit -> onEvent(
                InvitationCode(
                    it.code
                )
            )
        }
    }
}
