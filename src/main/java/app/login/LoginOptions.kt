/*
 * Draws the login choices: three full-width buttons for Google, Apple and X, and a download
 * progress bar below them. Each recomposition reads the current LoginUiState once. While its event
 * is Loading, every button is disabled, so none can be pressed while a request runs. Google clicks
 * go through AuthLaunchAction and the activity result launcher, while Apple and X use SignInAction
 * with the activity. LoginButton lays out the icon, a gap and the label on one row.
 */
package app.login

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login2.LoginViewModel
import com.prinovio.loki.R
import app.login2.state.LoginEvent
import app.login2.state.LoginUiState
import kotlinx.coroutines.CoroutineScope

/**
 * The login buttons (Google, Apple, X), disabled while a request runs, and the asset download
 * progress below them while it is reported.
 */
@Composable
fun LoginOptions(
    uiState: State<LoginUiState>,
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    signInLauncher: ActivityResultLauncher<Int>,
    activity: ComponentActivity,
) {
    // Reading .value here makes this composable recompose on each state change.
    val state = uiState.value
    // This is false only while the event is Loading, so any other event, errors included, enables
    // the buttons again.
    val enabled = !state.showLoading
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Google signs in through the activity result launcher; its result reaches the view
        // model through the launcher's callback.
        LoginButton(
            label = stringResource(R.string.login_with_google),
            icon = R.drawable.ic_login_google,
            enabled = enabled,
            onClick = AuthLaunchAction(viewModel, scope, signInLauncher),
            modifier = Modifier.testTag("GoogleLoginButton"),
        )
        // Apple and X differ only by the index given to SignInAction: 0 for Apple, 1 for X.
        LoginButton(
            label = stringResource(R.string.login_with_apple),
            icon = R.drawable.ic_login_apple,
            enabled = enabled,
            onClick = SignInAction(viewModel, activity, 0),
            modifier = Modifier.testTag("AppleLoginButton"),
        )
        LoginButton(
            label = stringResource(R.string.login_with_x),
            icon = R.drawable.ic_login_x,
            enabled = enabled,
            onClick = SignInAction(viewModel, activity, 1),
            modifier = Modifier.testTag("XLoginButton"),
        )
        // The default progress of -1 means unknown, so no bar is drawn until the first real value
        // arrives; a value of 0.4 then fills 40% of it.
        if (state.event == LoginEvent.DownloadProgress && state.downloadProgress >= 0f) {
            LinearProgressIndicator(
                progress = { state.downloadProgress },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun LoginButton(
    label: String,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth(),
    ) {
        // Color.Unspecified keeps the icon's own colours instead of tinting them with the button's
        // content colour, and the description is null because the label names the button.
        Icon(painterResource(icon), null, Modifier.size(20.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}
