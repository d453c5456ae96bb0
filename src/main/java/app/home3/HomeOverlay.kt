/*
 * Draws the home screen's bottom tab bar and the layer over its tabs, and handles the home view
 * model's one-shot events. handleHomeEvents acts on navigation and toast events itself and passes
 * each notice event to viewModel.showOverlay. HomeOverlay draws the dialog or sheet for the
 * overlayState it is given, and every dialog's buttons end by calling viewModel.dismissOverlay.
 * Back presses also go through HomeOverlay: off the first tab, back returns to the first tab; on
 * it, exiting needs a press already recorded in backPressed, or the view model's consent through
 * onBackPressed.
 */
package app.home3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.alert.ErrorEvent
import app.event3.NavigateToChatRoom
import app.event3.ShowDailyBonus
import app.event3.ShowDestination
import app.event3.ShowDiscordRewardGem
import app.event3.ShowInvitationRewardGem
import app.event3.ShowMarketingConsentOffer
import app.event3.ShowUpdateNotices
import app.event3.ShowUpdatedTerms
import app.events.Action
import app.events.DefaultState
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.notice.ui.MarketingConsentOfferBottomSheetState
import app.notice.ui.showMarketingConsentSheet
import com.prinovio.loki.R
import events.DailyBonusModalEvent
import events.MarketingConsentEvent
import navigation2.Destination
import navigation2.NavigateDeepLink
import navigation2.ToChatRoom
import navigator.navigateToDestination

/** The error of a failed load or action, shown as a popup over the home tabs. */
internal val DefaultState.popup: ErrorEvent?
    get() = (actionState as? ServerErrorAction)?.errorState
        ?: (fetchState as? ServerErrorFetchState)?.errorState

/** The bottom bar icon of a home tab. */
private val Destination.icon: ImageVector
    get() = when (this) {
        // The when has no else branch, so it compiles only while it covers every Destination
        // value; a new tab needs an icon here.
        Destination.CHARACTER -> Icons.Filled.Face
        Destination.FEED -> Icons.Filled.Home
        Destination.CHAT -> Icons.Filled.Email
        Destination.GACHA -> Icons.Filled.Star
        Destination.PROFILE -> Icons.Filled.Person
    }

/**
 * The home screen's bottom bar: one item per tab, the current tab highlighted; a tap opens the tab
 * with its saved back stack.
 */
@Composable
fun HomeBottomBar(
    viewModel: HomeViewModel,
    tabs: List<Destination>,
    currentDestination: NavDestination?,
    homeNavController: NavHostController,
) {
    NavigationBar(containerColor = Color(0xFF1B1B1B)) {
        tabs.forEach { tab ->
            val selected = currentDestination?.hierarchy?.any { it.route == tab.route } == true
            // A tab counts as current when its route matches the current destination or any graph
            // above it, so a screen nested inside a tab's graph still highlights that tab; with a
            // null currentDestination no tab is highlighted.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    if (!selected) {
                        // Only a tab that is not already selected navigates and refreshes, so
                        // tapping the current tab again does nothing.
                        navigateToDestination(homeNavController, false, tab)
                        // The home data is refreshed on every tab switch, after the navigation
                        // request.
                        viewModel.refreshHomeData()
                    }
                },
                icon = { Icon(tab.icon, contentDescription = tab.name) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.White,
                    unselectedIconColor = Color(0xFF99999B),
                    indicatorColor = Color.Transparent,
                ),
            )
        }
    }
}

/**
 * What lies over the home tabs: the back handling ("press back again to exit") and the notice
 * dialog that [overlayState] names.
 */
@Composable
fun HomeOverlay(
    navController: (Any?) -> Unit,
    viewModel: HomeViewModel,
    currentDestination: NavDestination?,
    homeNavController: NavHostController,
    activity: ComponentActivity,
    overlayState: Action?,
    backPressed: Boolean,
    onBackPressedChange: (Boolean) -> Unit,
) {
    // first() throws if HomeViewModel.tabs is empty.
    val firstTab = HomeViewModel.tabs.first()
    // The != false check treats a null destination as the first tab: a null currentDestination
    // makes the left side null, and null != false is true, so back then follows the exit path.
    val onFirstTab = currentDestination?.hierarchy?.any { it.route == firstTab.route } != false
    BackHandler {
        // On any other tab, back returns to the first tab and does not leave the screen.
        if (!onFirstTab) {
            navigateToDestination(homeNavController, false, firstTab)
        } else if (backPressed || viewModel.onBackPressed()) {
            // The activity closes when a back press was already recorded or when
            // viewModel.onBackPressed() returns true.
            activity.finish()
        } else {
            // Otherwise the first press is only recorded through the callback, so the next press
            // closes the activity.
            onBackPressedChange(true)
        }
    }
    // An overlayState that matches none of these cases, null included, draws nothing.
    when (overlayState) {
        is ShowDailyBonus -> DailyBonusDialog(overlayState, viewModel)
        is ShowUpdatedTerms -> NoticeDialog(
            title = stringResource(R.string.terms_title),
            text = overlayState.updatedInfo,
            button = stringResource(R.string.ok),
            onConfirm = {
                viewModel.agreeToTerms()
                viewModel.dismissOverlay()
            },
            onDismiss = null,
        )
        is ShowUpdateNotices -> UpdateNoticesDialog(overlayState, viewModel, navController)
        is ShowMarketingConsentOffer -> {
            // The offer's fields go into the sheet state by position, so their order must follow
            // MarketingConsentOfferBottomSheetState's constructor parameters.
            val modal = overlayState.marketingConsentOffer
            // Either answer is submitted with its agreed flag, and then the overlay is cleared.
            showMarketingConsentSheet(
                state = MarketingConsentOfferBottomSheetState(
                    modal.id,
                    modal.title,
                    modal.body,
                    modal.scheme,
                    modal.buttonText,
                    modal.backgroundImage,
                    modal.secondaryButtonTitle,
                    modal.secondaryButtonBody,
                ),
                onAgree = { agreed ->
                    viewModel.submit(agreed)
                    viewModel.dismissOverlay()
                },
            )
        }
        is ShowInvitationRewardGem -> NoticeDialog(
            title = stringResource(R.string.bonus),
            text = stringResource(R.string.gem_count, overlayState.totalGem),
            button = stringResource(R.string.ok),
            onConfirm = { viewModel.dismissOverlay() },
            onDismiss = { viewModel.dismissOverlay() },
        )
        is ShowDiscordRewardGem -> NoticeDialog(
            title = stringResource(R.string.settings_discord),
            text = stringResource(R.string.gem_count, overlayState.totalGem),
            button = stringResource(R.string.ok),
            onConfirm = { viewModel.dismissOverlay() },
            onDismiss = { viewModel.dismissOverlay() },
        )
        else -> Unit
    }
}

/** Today's daily bonus; the button claims it from the server. */
@Composable
private fun DailyBonusDialog(bonus: ShowDailyBonus, viewModel: HomeViewModel) {
    // The dialog text is built as "<day label> <streak day> · <today label>: <today's gems>" on
    // the first line and "<last day label>: <last day's gems>" on the second.
    val day = stringResource(R.string.daily_bonus_day)
    val gems = stringResource(R.string.gem_count, bonus.todayRewards.toString())
    val lastDayGems = stringResource(R.string.gem_count, bonus.lastDayRewards.toString())
    // onDismiss is null, so the dialog stays open until the reward button is pressed; that button
    // claims the reward with receive before it clears the overlay.
    NoticeDialog(
        title = stringResource(R.string.daily_bonus_title),
        text = "$day ${bonus.currentStreakDay} · ${bonus.todayLabel}: $gems\n" +
            "${bonus.lastDayLabel}: $lastDayGems",
        button = stringResource(R.string.daily_bonus_reward),
        onConfirm = {
            viewModel.receive()
            viewModel.dismissOverlay()
        },
        onDismiss = null,
    )
}

/** The update notices, one after another; a notice's button follows its link when it has one. */
@Composable
private fun UpdateNoticesDialog(
    event: ShowUpdateNotices,
    viewModel: HomeViewModel,
    navController: (Any?) -> Unit,
) {
    // The index is remembered per event, so a new ShowUpdateNotices starts again at its first
    // notice. With two notices, the indexes 0 and 1 show them, and the next press moves to 2,
    // where getOrNull returns null.
    val index = remember(event) { mutableIntStateOf(0) }
    val notice = event.notices.getOrNull(index.intValue)
    if (notice == null) {
        // When the index passes the last notice, the overlay is cleared from a LaunchedEffect, so
        // dismissOverlay runs once as an effect and not during composition.
        LaunchedEffect(event) { viewModel.dismissOverlay() }
        return
    }
    // Confirming opens the notice's scheme as a deep link when it has one; both confirming and
    // dismissing move on to the next notice.
    NoticeDialog(
        title = stringResource(R.string.notice_title),
        text = notice.description,
        button = notice.button,
        onConfirm = {
            notice.scheme?.let { navController(NavigateDeepLink(Uri.parse(it))) }
            index.intValue += 1
        },
        onDismiss = { index.intValue += 1 },
    )
}

/** A notice dialog with one button; [onDismiss] null keeps it open until the button is pressed. */
@Composable
private fun NoticeDialog(
    title: String,
    text: String,
    button: String,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    // A request to dismiss from outside the dialog or from back only reaches onDismiss when one is
    // given; with null, it is ignored.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = { TextButton(onClick = onConfirm) { Text(button) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/**
 * Handles the home view model's one-shot events while the home screen is shown: tab changes,
 * chat room links, notice dialogs and short messages.
 */
suspend fun handleHomeEvents(
    viewModel: HomeViewModel,
    homeNavController: NavHostController,
    navController: (Any?) -> Unit,
) {
    // The view model's application context formats and shows the toasts below.
    val context: Context = viewModel.getApplication()
    // collect suspends for as long as the calling coroutine runs, and it handles one event at a
    // time in order. Notice events are handed to showOverlay here rather than drawn, and any other
    // event is ignored.
    viewModel.homeEvents.collect { event ->
        when (event) {
            is ShowDestination -> navigateToDestination(homeNavController, true, event.destination)
            is NavigateToChatRoom ->
                navController(ToChatRoom(event.chatRoomId, event.shouldNavigateToMembership))
            is DailyBonusModalEvent.BonusReceived ->
                Toast.makeText(context, context.getString(R.string.gem_count, event.coinEarned), Toast.LENGTH_SHORT).show()
            is MarketingConsentEvent.ConsentSubmitSuccess ->
                if (event.message.isNotEmpty()) {
                    // A successful consent shows a toast only when the server's message is not
                    // empty.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            is ShowDailyBonus, is ShowUpdatedTerms, is ShowUpdateNotices, is ShowMarketingConsentOffer,
            is ShowInvitationRewardGem, is ShowDiscordRewardGem -> viewModel.showOverlay(event)
            else -> Unit
        }
    }
}
