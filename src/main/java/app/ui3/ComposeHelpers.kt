package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.character.ui2.ItemContentRenderer
import app.character.ui2.ScreenClosed
import app.character.ui2.SettingsContent
import app.character.ui2.SettingsScreens
import app.character.ui2.ToggleItemHandler
import app.home2.NotificationSettingsViewModel
import app.loader.SignUpLambda
import app.state2.NotificationScreenState
import app.state2.NotificationSettingsState
import app.theme.AppColors
import com.prinovio.loki.R
import settings.SettingsTopBar

/** The screens of the R8-merged ComposeHelpers that the settings graph shows. */
object ComposeHelpers {
    /**
     * The notification settings ("notification_setting_route"): [SettingsContent] under a title bar
     * whose back hands [ScreenClosed] to [onResult]. Leaving the screen saves the settings at the
     * server (app.loader.SignUpLambda's kind 6).
     */
    @Composable
    fun NavResultScreen(
        onResult: (Any?) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: NotificationSettingsViewModel = hiltViewModel(),
    ) {
        val shouldShowOpenAppSettingDialog = remember { mutableStateOf(false) }
        val state = viewModel.settingsState.collectAsStateWithLifecycle()
        DisposableEffect(viewModel) { SignUpLambda(6, state, viewModel).invoke(this) as DisposableEffectResult }
        Scaffold(
            modifier = modifier,
            topBar = { SettingsTopBar({ onResult(ScreenClosed) }, R.string.settings_notifications) },
            containerColor = AppColors.background,
        ) { padding ->
            SettingsContent(viewModel, shouldShowOpenAppSettingDialog, padding)
        }
    }
}

/**
 * The notification settings' list for [state]: the notification switch while the system's
 * notifications are off, then the push and the marketing sections ([ItemContentRenderer]). Nothing
 * shows before the settings have loaded.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScaffoldContent(
    state: NotificationScreenState,
    paddingValues: PaddingValues,
    vm: NotificationSettingsViewModel,
    shouldShowOpenAppSettingDialog: MutableState<Boolean>,
) {
    if (state !is NotificationSettingsState) return
    val updateEnabled = remember { mutableStateOf(true) }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        state.notification?.let { toggle ->
            item {
                SettingsScreens.SwitchItem(
                    { checked -> ToggleItemHandler(vm, updateEnabled, 2)(toggle, checked) },
                    null,
                    stringResource(toggle.titleRes),
                    toggle.checked,
                    false,
                )
            }
        }
        item { with(ItemContentRenderer(state.notificationSettings, state, vm, updateEnabled, 0)) { render() } }
        item { with(ItemContentRenderer(state.notificationSettings, state, vm, updateEnabled, 1)) { render() } }
    }
}
