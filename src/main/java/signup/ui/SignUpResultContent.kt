/*
 * Draws the closing controls of the sign-up flow for the current page: action buttons on the two
 * destination-related pages, plus a call to c on the language page.
 */
package signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.material.sidesheet.c
import app.loader.SignUpLambda
import components.ActionButtons
import app.signup2.ChooseDestination
import app.signup2.SelectCharacterLanguage
import app.signup2.SharedPostsContinuation
import app.signup2.Page as SignUpStep

@Composable
fun AnimatedVisibilityScope.SignUpResultContent(
    screenState: SignUpStep,
    color: Color,
    modifier: Modifier,
    onAction: SignUpLambda
) {
    if (screenState is ChooseDestination || screenState is SelectCharacterLanguage) {
        // The cast succeeds only if both page types are SharedPostsContinuation. The buttons'
        // callbacks route to NavigateAfterSignUp.
        val resultState = screenState as SharedPostsContinuation

        ActionButtons(
            color,
            { NavigateAfterSignUp.openChatroom(resultState, onAction) },
            { NavigateAfterSignUp.openFeed(resultState, onAction) },
            modifier
        )
    }
    // This is not an else branch, so a language page gets both the buttons above and this call.
    // Its callback passes the chosen locale to SignUpStepHandler.
    if (screenState is SelectCharacterLanguage) {
        c(
            screenState.defaultLocale,
            screenState.localeList,
            { SignUpStepHandler.onLanguageSelected(screenState, onAction, it) },
            null
        )
    }
}
