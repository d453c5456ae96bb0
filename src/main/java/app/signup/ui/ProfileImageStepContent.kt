/*
 * Renders the sign-up input section for the profile image step. It renders only when the current
 * page is a SignUpState; for any other page it emits nothing.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import feature.gacha.ui.backgroundColorOf
import app.download.InputValidationResult
import app.signup2.Page
import app.signup2.SignUpScreenState
import app.signup2.SignUpState
import app.home4.HomeViewModel

@Composable
internal fun AnimatedVisibilityScope.ProfileImageStepContent(
    uiState: Page,
    character: SignUpScreenState,
    profileImageUiState: InputValidationResult,
    modifier: Modifier,
    onSailActionToMain: HomeViewModel,
    onAction: navigation2.ActionHandler,
) {
    if (uiState is SignUpState) {
        // The section is tinted from the state's character and given a SignUpLambda built from the
        // view model and action handler. imePadding keeps the full-width section above the
        // on-screen keyboard when it opens.
        SignUpInputSection(
            uiState,
            character.inputField,
            profileImageUiState,
            backgroundColorOf(uiState.character),
            app.loader.SignUpLambda(16, onSailActionToMain, onAction),
            modifier
                .fillMaxWidth()
                .imePadding(),
        )
    }
}
