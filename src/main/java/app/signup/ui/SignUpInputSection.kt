package app.signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.download.InputValidationResult
import app.loader.SignUpLambda
import app.signup2.NamedSignUpState
import app.signup2.SignUpScreenState
import app.signup2.SignUpState

/** The text of the sign-up's input: the nickname that the step holds so far, or none. */
internal val SignUpScreenState.inputField: String?
    get() = (step as? NamedSignUpState)?.nickname

/**
 * The sign-up's input section: the nickname field ([NicknameField]) with [input] in it, its check's
 * result and its send, in the character's [color]; every action goes to [actions].
 */
@Composable
internal fun SignUpInputSection(
    @Suppress("UNUSED_PARAMETER") state: SignUpState,
    input: String?,
    validation: InputValidationResult,
    color: Color,
    actions: SignUpLambda,
    modifier: Modifier,
) {
    Column(modifier) {
        NicknameField(validation, color, actions, input)
    }
}
