/*
 * Renders the store screen: ElraLinScreen reads the view model's base and screen state, starts
 * product loading and hands both to ElraLinContent, which draws the top bar and body in a black
 * Scaffold and layers the alert, popup and purchase overlay on top. User actions leave as
 * ElraLinIntent values through onIntent. Onboarding tags picked in the popup are queued in local
 * state and then applied through the billing manager by a keyed effect.
 */
package elralin

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.events.DefaultState
import app.billing2.BillingManager
import com.prinovio.loki.feature.store.intent.ElraLinIntent
import dialogs.BaseStateAlert
import dialogs.BaseStatePopup
import app.navigation.NavResultHandler
import onboarding.PendingOnboardTags
import overlay.ProgressOverlay
import popup.PopupContentState
import app.elralin.ElraLinScreenState

/**
 * Connects the store view model to the stateless content. Both state streams are read here so
 * ElraLinContent stays previewable.
 */
@Composable
fun ElraLinScreen(
    navHandler: NavResultHandler,
    viewModel: StoreViewModel = hiltViewModel()
) {
    // Base state is collected without lifecycle awareness, while the screen state below stops
    // collecting when the lifecycle drops below STARTED.
    val baseState by viewModel.uiState.collectAsState()
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // Fires on the ON_CREATE lifecycle event rather than on composition, so recomposition does not
    // reload products.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.loadProducts()
    }
    ElraLinContent(
        onIntent = viewModel::onBaseIntent,
        navHandler = navHandler,
        billingManager = viewModel.billingService,
        screenState = screenState,
        baseState = baseState
    )
}

@Composable
fun ElraLinContent(
    onIntent: (ElraLinIntent) -> Unit,
    navHandler: NavResultHandler,
    billingManager: BillingManager,
    screenState: ElraLinScreenState,
    baseState: DefaultState,
) {

    // The cast requires this content to be hosted in a ComponentActivity; any other context makes
    // it throw.
    val activity = LocalContext.current as ComponentActivity
    val scrollState = rememberScrollState()
    val popupContentState = remember { PopupContentState() }
    var pendingOnboardTags by remember { mutableStateOf<PendingOnboardTags?>(null) }

    // Keyed on the pending tags, so it runs once for each new value, and a null value does
    // nothing.
    LaunchedEffect(pendingOnboardTags) {
        pendingOnboardTags?.let { tags ->
            billingManager.applyOnboardTags(activity, tags, onIntent)
            // Clearing the tags lets the same tags trigger the effect again if they are picked a
            // second time.
            pendingOnboardTags = null
        }
    }

    // Back presses are swallowed while a purchase is running
    BackHandler(enabled = screenState.purchaseInProgress) {}

    val backgroundColor = Color.Black
    Scaffold(
        modifier = Modifier.background(backgroundColor).systemBarsPadding(),
        topBar = { ElraLinTopBar(screenState, onIntent, navHandler) },
        containerColor = backgroundColor,
    ) { innerPadding ->
        ElraLinBody(scrollState, screenState, onIntent, innerPadding)
    }

    BaseStateAlert(baseState.alert) { onIntent(ElraLinIntent.DismissAlert) }

    BaseStatePopup(
        baseState.popup,
        content = {
            ElraLinPopupContent(popupContentState, onIntent, navHandler, activity, screenState) {
                // The popup only records the chosen tags; applying them is left to the effect
                // above.
                pendingOnboardTags = it
            }
        },
        onDismiss = { onIntent(ElraLinIntent.DismissPopup) }
    )

    if (screenState.purchaseInProgress) {
        // Whether the overlay shows its own UI is decided separately by
        // enablePurchaseInProgressUi.
        ProgressOverlay(screenState.enablePurchaseInProgressUi)
    }
}
