@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package settings

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import app.character.ui2.GemHistoryRoute
import app.character.ui2.HomeContent
import app.character.ui2.NavResultCallback
import app.character.ui2.NavResultHandler
import app.character.ui2.ProfileContent
import app.character.ui2.RemoveChatRoom
import app.character.ui2.PrivacySettingsScreen
import app.character.ui2.ListItemContent
import app.events.ActionDone
import app.home2.AccountViewModel
import app.home2.SettingsStateViewModel
import app.home2.logoutRoutine
import app.home2.signOutRoutine
import app.loader.SignUpLambda
import app.membership.HistoryBack
import app.navigation.Back
import app.settings.LicenseItem
import app.settings.SettingsItem
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.theme.AppColors
import app.ui3.ComposeHelpers
import app.ui5.SettingsScreen
import app.ui5.SettingsSectionView
import com.prinovio.loki.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The view model of the settings home: its sections, by the name the settings screen uses. */
typealias SettingsViewModel = app.home2.SettingsStore

/**
 * The settings' own graph (the NavHost of [app.ui5.SettingsNavHost]): the home with its sections,
 * and the screens its rows open (the row taps are app.loader.SignUpLambda's kind 9, which names
 * these routes). Results that leave the settings go to [navigator].
 */
fun NavGraphBuilder.settingsGraph(navigator: (Any?) -> Unit, navController: NavHostController, context: Context) {
    composable("setting_home_route") {
        val onItem = SignUpLambda(9, navController, context)
        SettingsScreen(navigator, { item ->
            // The licences' row starts the licences' screen, as the first commit's row handler
            // (app/ui2/MenuActionHandler.kt's last kind, out of the build) does before kind 9.
            if (item is LicenseItem) {
                context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                return@SettingsScreen Unit
            }
            onItem(item)
        })
    }
    // Voice auto-play: its back returns to the settings home (NavResultHandler's kind 0).
    composable("tts_auto_play_route") {
        RemoveChatRoom(NavResultHandler(navController, navigator, 0))
    }
    // The character language: its back, and a saved language, return to the settings home.
    composable("character_language_route") {
        ProfileContent(navHandler = NavResultCallback(navController, 2))
    }
    composable("notification_setting_route") {
        ComposeHelpers.NavResultScreen(NavResultCallback(navController, 4))
    }
    composable("screen_privacy_route") {
        ScreenPrivacyScreen(NavResultCallback(navController, 1))
    }
    composable("password_setup_route") {
        PrivacySettingsScreen(NavResultCallback(navController, 5))
    }
    composable("logout_setting_route") {
        AccountScreen(navigator, NavResultCallback(navController, 4))
    }
    // The gem history ("Transaction history"): its back returns to the settings home, its
    // membership banner and links leave the settings.
    composable("gem_history_route") {
        GemHistoryRoute({ result -> if (result == HistoryBack) navController.popBackStack() else navigator(result) })
    }
}

/** The settings' title bar: back and [title]; back hands [Back] to [onBack]. */
@Composable
fun SettingsTopBar(onBack: (Any?) -> Unit, title: Int = R.string.text_settings) {
    TopAppBar(
        title = { Text(stringResource(title)) },
        navigationIcon = {
            IconButton(onClick = { onBack(Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White,
        ),
    )
}

/**
 * The settings home's list: each section of [viewModel] ([SettingsSectionView]), whose row taps go
 * to [accountHandler], then the version line ([ListItemContent]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsContent(
    viewModel: SettingsViewModel,
    context: Context,
    activity: ComponentActivity,
    accountHandler: (Any?) -> Any?,
    padding: PaddingValues,
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(horizontal = 16.dp)) {
        items(viewModel.sections) { section ->
            SettingsSectionView(section, { item: SettingsItem -> accountHandler(item) })
        }
        item { ListItemContent.PRIMARY(this) }
        item { ListItemContent.SECONDARY(this) }
    }
}

/** The passcode lock's screen ("screen_privacy_route"): [HomeContent] under a title bar. */
@Composable
fun ScreenPrivacyScreen(onResult: NavResultCallback, viewModel: SettingsStateViewModel = hiltViewModel()) {
    // The lock is read again when the screen shows again (a passcode set meanwhile turns it on).
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.mutableState as MutableStateFlow<Boolean>).value = viewModel.settingUseCase.isScreenPrivacyEnabled()
    }
    Scaffold(
        topBar = { SettingsTopBar({ onResult(app.character.ui2.SecurityBack) }, R.string.settings_screen_privacy) },
        containerColor = AppColors.background,
    ) { padding ->
        HomeContent(viewModel, onResult)(padding)
    }
}

/**
 * The account's screen ("logout_setting_route"): log out, and delete the account after a
 * confirmation. A finished one goes to [navigator] (its AccountResult); back goes to [onBack].
 */
@Composable
fun AccountScreen(navigator: (Any?) -> Unit, onBack: NavResultCallback, viewModel: AccountViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    var confirmDelete by remember { mutableStateOf(false) }
    val actionState = state.actionState
    LaunchedEffect(actionState) {
        if (actionState is ActionDone) navigator(actionState.event)
    }
    Scaffold(
        topBar = { SettingsTopBar({ onBack(app.character.ui2.ScreenClosed) }, R.string.settings_logout) },
        containerColor = AppColors.background,
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
            item {
                Text(
                    text = stringResource(R.string.settings_logout),
                    modifier = Modifier.fillMaxWidth().clickable {
                        viewModel.viewModelScope.launch { logoutRoutine(viewModel) }
                    }.padding(vertical = 16.dp),
                    color = AppColors.textPrimary,
                )
            }
            item {
                Text(
                    text = stringResource(R.string.settings_delete_account),
                    modifier = Modifier.fillMaxWidth().clickable { confirmDelete = true }.padding(vertical = 16.dp),
                    color = AppColors.textSecondary,
                )
            }
        }
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(R.string.settings_delete_account_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    viewModel.viewModelScope.launch { signOutRoutine(viewModel) }
                }) { Text(stringResource(R.string.settings_delete_account)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.common_cancel)) }
            },
        )
    }
}

/**
 * The passcode lock over the app's root graph ([navController]): while the lock is on, the unlock
 * route opens once home has been reached, and again each time the app comes back to the front.
 */
@Composable
fun AppLock(navController: NavHostController, viewModel: SettingsStateViewModel = hiltViewModel()) {
    val entry by navController.currentBackStackEntryAsState()
    val homeReached = remember { mutableStateOf(false) }
    if (entry?.destination?.route?.startsWith("home_route") == true) homeReached.value = true
    val lock = {
        if (viewModel.settingUseCase.isScreenPrivacyEnabled() && homeReached.value &&
            navController.currentDestination?.route != "unlock_route"
        ) {
            navController.navigate("unlock_route") { launchSingleTop = true }
        }
    }
    LaunchedEffect(homeReached.value) { lock() }
    LifecycleEventEffect(Lifecycle.Event.ON_START) { lock() }
}
