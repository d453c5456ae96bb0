/*
 * Hosts the membership screen at route level by collecting the view model's screen, progress and
 * dialog flows and animating between screen states. It also shows the message dialog, the event
 * dialog and, while progress is visible, a progress overlay. Dialog results reach onNavResult
 * through either a preview or a real effect. Content actions and dialog dismissals go back to the
 * view model.
 */
package app.membership.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// Route-level composable that provides default ViewModel and common wiring
@Composable
fun MembershipRoute(
    onNavResult: (NavResult) -> Unit,
    modifier: Modifier = Modifier,
    isPreview: Boolean = false,
    viewModel: MembershipViewModel = hiltViewModel()
) {
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues()
    // The cast throws ClassCastException when the composition is not hosted by a
    // ComponentActivity. The activity is needed for launching billing from the event dialog.
    val activity = LocalContext.current as ComponentActivity
    // Screen state collection pauses below the lifecycle's STARTED state. Progress and dialog use
    // collectAsState, so they keep collecting for as long as they stay composed.
    val uiState by viewModel.screenState.collectAsStateWithLifecycle()
    val progress by viewModel.progress.collectAsState()
    val dialog by viewModel.dialog.collectAsState()

    // The empty handler consumes back presses while the progress overlay is visible, so back does
    // nothing during that time.
    BackHandler(enabled = progress.isVisible) {
    }

    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
            .padding(bottom = navigationBarsPadding.calculateBottomPadding())
    ) {
        // contentKey uses the state's class, so a transition animates only when the state changes
        // type, for example from Idle to content. A new content state of the same class updates in
        // place.
        AnimatedContent(
            targetState = uiState,
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            label = "Content",
            contentKey = { it::class },
            content = AnimatedContentRenderer(viewModel)
        )
        // The preview flag picks which effect turns dialog results into navigation results.
        if (isPreview) {
            PreviewDialogResultEffect(dialog, onNavResult)
        } else {
            DialogResultEffect(dialog, onNavResult)
        }
    }
    MessageDialog(dialog.message, onDismiss = { viewModel.dismissMessage() })
    EventDialog(
        dialog.event,
        content = MembershipEventHandler(viewModel, activity),
        onDismiss = { viewModel.dismissEvent() }
    )
    if (progress.isVisible) {
        ProgressOverlay(progress.message)
    }
}

/**
 * Forwards to MembershipRoute with the default modifier, preview flag and Hilt view model.
 */
@Composable
fun MembershipRoutePreview(navController: NavResultHandler) {
    MembershipRoute(navController)
}
