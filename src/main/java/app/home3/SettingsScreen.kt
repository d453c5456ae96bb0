/*
 * Two composables that render home UI from HomeViewModel state. SettingsScreen creates an inner
 * nav controller for the tabs and a snackbar host, and collects the view model's flows. It starts
 * effects that handle home events, run the pending navigation, show snackbars and react to resume.
 * It then draws a Scaffold with a bottom bar and nav host, and a popup host with an overlay.
 * SettingsContent collects the notifications state, refreshes it on every resume, and passes it to
 * SettingsBody with a local alarm switch and ripples turned off.
 */
package app.home3

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.LocalIndication as LocalRippleTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.permission.RequestNotificationPermission
import app.popup.PopupHost
import app.state.AppState
import app.theme.NoRippleTheme
import kotlinx.coroutines.CoroutineScope

/**
 * isAlarmEnabled starts true and lives only in this composition; SettingsBody changes it through
 * onAlarmEnabledChange.
 */
@Composable
fun SettingsContent(
    viewModel: HomeViewModel,
    appState: AppState,
    currentDestination: NavDestination?,
    navController: NavHostController,
) {
    val notificationsState by viewModel.notificationsState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    var isAlarmEnabled by remember { mutableStateOf(true) }

    // Runs each time the lifecycle reaches ON_RESUME, so the notifications state is read again
    // after the user comes back to the screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refreshNotificationsState()
    }

    // Every indication inside SettingsBody reads NoRippleTheme instead of the default.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        SettingsBody(
            appState = appState,
            currentDestination = currentDestination,
            isAlarmEnabled = isAlarmEnabled,
            onAlarmEnabledChange = { isAlarmEnabled = it },
            scope = scope,
            navController = navController,
            notificationsState = notificationsState,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsScreen(
    navController: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // homeNavController drives only the inner tab graph; the navController parameter is the outer
    // callback passed down to children.
    val homeNavController = rememberNavController()
    val permissionAsked = remember { mutableStateOf(false) }
    val currentBackStackEntry by homeNavController.currentBackStackEntryAsState()
    val showSnackbar = viewModel.showSnackbar.collectAsStateWithLifecycle()
    // Null until the inner graph has a back stack entry; the bottom bar and overlay receive this
    // nullable value.
    val currentDestination = currentBackStackEntry?.destination
    val tabs = HomeViewModel.tabs
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()
    val overlayState by viewModel.overlayState.collectAsState()
    // Throws ClassCastException if the composition's context is not a ComponentActivity.
    val context = LocalContext.current as ComponentActivity

    // The permission request is shown only once per composition
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionAsked.value) {
        RequestNotificationPermission(
            permission = null,
            onPermissionResult = { viewModel.onNotificationPermissionResult() },
        )
        permissionAsked.value = true
    }

    // Resolved during composition and used as the snackbar text by delayedAction below.
    val message = stringResource(2131951924)
    var backPressed = false

    // Keyed on Unit, so the effect starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        handleHomeEvents(viewModel, homeNavController, navController)
    }
    // The tab and the chat room that the home's link names (destinationArg, chatRoomIdArg), sent
    // once the events above are collected.
    LaunchedEffect(Unit) {
        // The navigator runs in this effect's scope, and clearMessageJob starts only after it
        // returns, because both calls run one after the other in the same coroutine.
        @Suppress("UNCHECKED_CAST")
        (DestinationNavigator(viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        viewModel.clearMessageJob()
    }

    // A change in showSnackbar cancels the running effect and starts a new one. If the value goes
    // from true to false within three seconds, the child job that shows the snackbar is cancelled
    // along with the effect.
    LaunchedEffect(showSnackbar.value) {
        delayedAction(showSnackbar, snackbarHostState, message)
    }

    // A second ON_RESUME observer that runs independently of the one in SettingsContent.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // testTagsAsResourceId exposes test tags as resource IDs to UI automation. The bottom bar and
    // nav host share homeNavController, so the selected tab and the shown destination follow the
    // same back stack.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        bottomBar = { HomeBottomBar(viewModel, tabs, currentDestination, homeNavController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        HomeNavHost(snackbarHostState, viewModel, homeNavController, navController, padding)
    }

    // Drawn after the Scaffold, so the popup and overlay appear above it; dismissing the popup
    // calls dismissPopup on the view model.
    PopupHost(
        popup = uiState.popup,
        content = {
            HomeOverlay(
                navController = navController,
                viewModel = viewModel,
                currentDestination = currentDestination,
                homeNavController = homeNavController,
                activity = context,
                overlayState = overlayState,
                backPressed = backPressed,
                onBackPressedChange = { backPressed = it },
            )
        },
        onDismiss = { viewModel.dismissPopup() },
    )
}
