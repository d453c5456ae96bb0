/*
 * Builds the Compose login screen from a Hilt-provided LoginViewModel. The view model's state flow
 * is collected with lifecycle awareness, the logo and an animated options area are laid out, and
 * the current screenState is then matched to one-off reactions. Google sign-in results come back
 * through two activity-result launchers that hand them to different view-model methods. Navigation
 * goes through the NavResultHandler2 held with rememberUpdatedState, and Apple sign-in is started
 * off the main thread by startSignIn.
 */
package app.login

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.login2.LoginViewModel
import app.navigation.NavResultHandler2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.helpers.InfoDialog
import androidx.compose.ui.res.stringResource
import app.ui.common.ScreenTitle
import app.auth2.AuthProvider
import app.auth3.GoogleSignInContract as SignInContract
import app.login2.LoginEffect
import app.login2.state.LoginEvent
import app.alert.RenderEffect
import com.prinovio.loki.R
import app.login.state.AppleSignInRequested
import app.login.state.Loading
import app.login.state.LoginError
import app.login.state.NetworkError
import app.login.state.SignedIn
import app.login.state.SignedInNewUser
import app.login.nav.NavigateHome
import app.login.nav.NavigateOnboarding

@Composable
fun LoginScreen(navController: NavResultHandler2) {
	LoginContent(
		navController = navController
	)
}

@Composable
fun LoginContent(
	viewModel: LoginViewModel = hiltViewModel(),
	navController: NavResultHandler2
) {
	// The cast throws ClassCastException unless the composition is hosted by a ComponentActivity;
	// the activity is passed on to LoginOptions and startSignIn.
	val context = LocalContext.current as ComponentActivity
	val scope = rememberCoroutineScope()

	val uiState =
		viewModel.state.collectAsStateWithLifecycle()
	val state = uiState.value

	val screenState = state.screenState

	// Keyed on state, so the derived value is rebuilt for every new state object; the
	// LaunchedEffect below restarts only when showLoding or enableBack actually change value.
	val showLoding by remember(state) { derivedStateOf { uiState.value.showLoading } }

	val currentNavController by rememberUpdatedState(navController)

	val authClient = viewModel.authClient
	// Both launchers share a contract built from authClient; this one is handed to LoginOptions
	// and sends its result to continueWithGoogle.
	val signInLauncher = rememberLauncherForActivityResult(SignInContract(authClient)) {
		viewModel.continueWithGoogle(it)
	}
	// This launcher is used only by retrySignIn from the network-error dialog, and its result goes
	// to signInWithGoogle instead.
	val networkRetryLauncher = rememberLauncherForActivityResult(SignInContract(authClient)) {
		viewModel.signInWithGoogle(it)
	}

	val enableBack by remember(state) { derivedStateOf { uiState.value.enableBack } }

	LaunchedEffect(
		showLoding, enableBack
	) {
		// Any run still in progress is cancelled and started again whenever either flag changes.
		LoginEffect(showLoding, enableBack, currentNavController)
	}

	ScreenTitle(R.string.login_title, Modifier.fillMaxSize())

	Column(
		modifier = Modifier
			.fillMaxSize(),
		horizontalAlignment = Alignment.CenterHorizontally,
		verticalArrangement = Arrangement.Center
	) {
		Box(
			modifier = Modifier
				.align(Alignment.CenterHorizontally)
				.fillMaxHeight(0.5f)
		) {
			Icon(
				painterResource(R.drawable.logo9),
				null,
				modifier = Modifier.align(Alignment.Center),
				tint = Color.Unspecified
			)
		}

		// contentKey compares state classes, so the fade plays only when the state type changes;
		// for example, LoginError("a") followed by LoginError("b") updates in place without
		// animating. The content ignores the animated target and reads uiState directly.
		AnimatedContent(
			targetState = uiState.value.screenState,
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f)
				.imePadding(),
			transitionSpec = { fadeIn() togetherWith fadeOut() },
			contentAlignment = Alignment.Center,
			label = "login-content-state",
			contentKey = { it::class }
		) { _ ->
			LoginOptions(uiState, viewModel, scope, signInLauncher, context)
		}
	}

	// One-off reactions to the current screen state
	when (val s = screenState) {
		// Navigation and sign-in run in LaunchedEffect keyed on the state; the other branches run
		// during composition.
		SignedIn -> {
			// Keyed on s, so navigation fires once per state value rather than on every
			// recomposition, and currentNavController always holds the latest handler.
			LaunchedEffect(s) {
				currentNavController(NavigateHome)
			}
		}

		is SignedInNewUser -> {
			LaunchedEffect(s) {
				currentNavController(NavigateOnboarding)
			}
		}

		Loading -> {
			com.google.android.material.sidesheet.j()
		}

		is LoginError -> {
			// When the effect is dismissed, LoginEvent.Default is emitted to the view model.
			RenderEffect(
				s.msg,
				{ viewModel.emitEvent(LoginEvent.Default) }
			)
		}

		is NetworkError -> {
			// The dialog stays shown while the state is a NetworkError. Dismissing it launches
			// retrySignIn in the composition's scope, so the retry is cancelled if the screen
			// leaves composition.
			InfoDialog(
				title = stringResource(R.string.oops),
				message = stringResource(R.string.login_network_error_body),
				confirmText = stringResource(R.string.open_settings),
				onDismiss = { scope.launch { viewModel.retrySignIn(networkRetryLauncher) } }
			)
		}

		is AppleSignInRequested -> {
			LaunchedEffect(s) {
				startSignIn(context, viewModel, AuthProvider.APPLE)
			}
		}

		else -> {}
	}
}

fun startSignIn(context: Activity, viewModel: LoginViewModel, provider: AuthProvider){
	// Each call creates a fresh scope on Dispatchers.IO that is not tied to the screen, so the
	// sign-in keeps running after the composable is gone.
	CoroutineScope(Dispatchers.IO).launch {
		viewModel.signIn(context, provider)
	}
}
