/*
 * Shows the privacy password screen: a title, a subtitle that follows the current step or reports
 * a mismatch, and a numeric password field. The field's Next key runs PasswordInputActions. The
 * step comes from the view model's passwordState, and every change of step rebuilds the field's
 * local state, so the confirmation starts empty and focused. Pressing back while confirming asks
 * the view model to cancel the confirmation. While entering, this handler is disabled and the back
 * press goes elsewhere.
 */
package app.character.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home2.PrivacyPasswordViewModel
import app.state2.PasswordConfirming
import app.state2.PasswordEntering
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.PasswordDecorationBox
import app.ui.components.VerticalSpacer

@Composable
fun PrivacySettingsScreen(
    onNavigate: PrivacyPasswordNavigator,
    modifier: Modifier = Modifier,
    vm: PrivacyPasswordViewModel = hiltViewModel()
) {
    val passwordState = vm.passwordState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    BackHandler(enabled = passwordState.value is PasswordConfirming) {
        vm.cancelPasswordConfirmation()
    }
    Box(
        modifier = modifier.fillMaxSize().background(AppColors.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These three are keyed on the step, so moving from entering to confirming gives a
            // fresh empty text, a new focus requester and a new derived check. passwordInvalid is
            // rebuilt together with password, so it always reads the current text holder.
            val password = remember(passwordState.value) { mutableStateOf("") }
            val focusRequester = remember(passwordState.value) { FocusRequester() }
            val passwordInvalid = remember(passwordState.value) {
                derivedStateOf { password.value.isBlank() }
            }
            // This is keyed on the text, so any edit, even one digit, replaces it with false and
            // clears a mismatch error set by PasswordInputActions.
            val wrongPassword = remember(password.value) { mutableStateOf(false) }

            Text(
                text = stringResource(2131952218),
                color = AppColors.textPrimary,
                style = AppTypography.headline
            )
            VerticalSpacer(8)
            // A mismatch error takes precedence over the step's own subtitle. The entering
            // subtitle is formatted with the app's label from the package manager.
            val subtitle = if (wrongPassword.value) {
                stringResource(2131952215)
            } else {
                when (passwordState.value) {
                    is PasswordEntering -> stringResource(
                        2131952216,
                        context.applicationInfo.loadLabel(context.packageManager).toString()
                    )

                    is PasswordConfirming -> stringResource(2131952217)
                }
            }
            // The fixed height gives every subtitle variant the same space above the field.
            Text(
                text = subtitle,
                modifier = Modifier.height(34.dp),
                color = if (wrongPassword.value) AppColors.error else AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            VerticalSpacer(32)
            // This runs on the first composition and on each step change. It focuses the newly
            // created requester after the field has attached it.
            LaunchedEffect(passwordState.value) {
                focusRequester.requestFocus()
            }
            // The Next action object is rebuilt on each recomposition. Because it holds State
            // objects, it still reads current values, and it ignores the keyboard receiver passed
            // to it.
            BasicTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.focusRequester(focusRequester),
                textStyle = AppTypography.headline.copy(
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = PasswordInputActions(
                        vm,
                        onNavigate,
                        passwordState,
                        passwordInvalid,
                        password,
                        wrongPassword
                    )
                ),
                cursorBrush = SolidColor(AppColors.textPrimary),
                decorationBox = { innerTextField ->
                    PasswordDecorationBox(password.value, innerTextField)
                }
            )
        }
    }
}
