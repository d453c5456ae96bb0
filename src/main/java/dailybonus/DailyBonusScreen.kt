/*
 * Screen collects the view model's screen state and base state, sends a Refresh intent on each
 * resume, and hands both states to Content. Content builds a scaffold with a top bar and a body.
 * The top bar gets a scroll-derived progress smoothed by animation, and the body shows the screen
 * state. Alert and popup hosts are driven by the base state, and every user action flows back
 * through the single onIntent callback.
 */
package dailybonus

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseAlertHost
import base.BasePopupHost
import app.events.DefaultState
import com.prinovio.loki.feature.event.intent.InviteFriendsIntent
import app.loader.DensityAwareState
import androidx.compose.ui.graphics.Color as Color2
import graphics.ColorConverter
import invitation.InviteFriendsViewModel
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import ui.colors.MaterialColors
import app.onboarding.state.InviteFriendsScreenState

@Composable
fun Screen(
    content: Function1<Any?, Unit>,
    viewModel: InviteFriendsViewModel = hiltViewModel()
) {
    val screenState by viewModel.screenState.collectAsState()
    // Unlike screenState, this collection follows the lifecycle, so alert and popup state stops
    // updating while the screen is below STARTED.
    val baseState by viewModel.baseState.collectAsStateWithLifecycle()

    // Fires on every ON_RESUME, not just the first, so the data is reloaded whenever the screen
    // resumes.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onBaseIntent(InviteFriendsIntent.Refresh) }
    Content(screenState, viewModel::onBaseIntent, content, baseState)
}


@Composable
fun Content(
    screenState: InviteFriendsScreenState,
    onIntent: (InviteFriendsIntent) -> Unit,
    content: Function1<Any?, Unit>,
    baseState: DefaultState
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    val densityState = remember { mutableStateOf(DensityAwareState(density)) }
    // Recomputed from the scroll position; the holder is recreated only for a new scroll state
    val scrollProgress = remember(scrollState) {
        derivedStateOf(TopBarProgress(scrollState, density))
    }
    // Eases the top bar toward each new progress value instead of letting it snap, and the cast
    // expects TopBarProgress to yield a Float.
    val animatedProgress = animateFloatAsState(
        targetValue = scrollProgress.value as Float,
        label = ""
    )
    // containerColor is transparent so that the background set on the modifier shows behind both
    // the top bar and the body.
    Scaffold(
        modifier = Modifier
            .background(Color2(MaterialColors.primaryDeep.toULong()), ColorConverter.RectangleShape)
            .fillMaxSize(1.0f),
        topBar = { InviteFriendsTopBar(content, animatedProgress.value) },
        containerColor = Color2.Transparent,
        content = { padding ->
            InviteFriendsBody(padding, scrollState, screenState, onIntent, context)
        }
    )

    BaseAlertHost(
        baseState.alert,
        remember(onIntent) {
            // Keyed on onIntent, so the callback object stays the same across recompositions until
            // the intent handler changes. The alert callback gets tag 0 and the popup callback
            // gets tag 1.
            ActionCallback(onIntent, 0)
        }
    )
    BasePopupHost(
        baseState.popup,
        { BasePopupContent(onIntent) },
        remember(onIntent) {
            ActionCallback(onIntent, 1)
        }
    )
}
