package account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.R
import app.events.ActionDone
import app.home2.AccountViewModel
import app.home2.NotificationSettingsViewModel
import app.home2.SettingsStateViewModel
import app.home2.logoutRoutine
import app.home2.saveNotificationSettings
import app.home2.signOutRoutine
import app.links.openUrl
import app.settings.CommentsOfMyCommentToggle
import app.settings.CommunityGuidelinesItem
import app.settings.DirectMessagesToggle
import app.settings.DiscordItem
import app.settings.EmailMarketingToggle
import app.settings.EnergyStatusToggle
import app.settings.LicenseItem
import app.settings.LikesOfMyContentToggle
import app.settings.LogoutItem
import app.settings.NewPostFromProfileIFollowToggle
import app.settings.NotificationItem
import app.settings.NotificationToggle
import app.settings.PrivacyPolicyItem
import app.settings.ProductAnnouncementsToggle
import app.settings.ScreenPrivacyItem
import app.settings.SettingsItem
import app.settings.TermsOfServiceItem
import app.settings.ToggleItem
import app.state2.NotificationSettingsState
import home.DataSettingsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The settings route: the rows of [DataSettingsViewModel]'s sections, the notification toggles
 * of [NotificationSettingsViewModel] (saved when the user leaves them), the passcode lock of
 * [SettingsStateViewModel], logout and account deletion through [AccountViewModel], and the link
 * rows that open their pages. A finished logout or deletion goes to [onNavigate].
 */
@Composable
fun SettingsRouteScreen(
    onNavigate: (Any?) -> Unit,
    viewModel: DataSettingsViewModel = hiltViewModel(),
    accountViewModel: AccountViewModel = hiltViewModel(),
    privacyViewModel: SettingsStateViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    var showNotifications by remember { mutableStateOf(false) }
    val accountState by accountViewModel.state.collectAsStateWithLifecycle()
    val locked by privacyViewModel.mutableState.collectAsStateWithLifecycle()
    val actionState = accountState.actionState
    LaunchedEffect(actionState) {
        if (actionState is ActionDone) onNavigate(actionState.event)
    }
    if (showNotifications) {
        NotificationSettingsContent(onClose = { showNotifications = false })
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        viewModel.sections.forEach { group ->
            items(group.items.filterIsInstance<SettingsItem>()) { item ->
                val title = stringResource(settingsTitle(item))
                if (item == ScreenPrivacyItem.instance) {
                    ToggleRow(title, locked as Boolean) { enabled -> setScreenPrivacy(privacyViewModel, enabled) }
                } else {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().clickable {
                            when (item) {
                                NotificationItem.instance -> showNotifications = true
                                LogoutItem.instance -> accountViewModel.viewModelScope.launch { logoutRoutine(accountViewModel) }
                                LicenseItem.instance -> context.startActivity(android.content.Intent(context, com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java))
                                else -> linkOf(item)?.let { openUrl(context, context.getString(it)) }
                            }
                        },
                    )
                }
            }
        }
        item {
            Text(
                text = stringResource(R.string.settings_delete_account),
                modifier = Modifier.fillMaxWidth().clickable {
                    accountViewModel.viewModelScope.launch { signOutRoutine(accountViewModel) }
                },
            )
        }
    }
}

/** The notification toggles; leaving them (back) saves them to the server. */
@Composable
private fun NotificationSettingsContent(
    onClose: () -> Unit,
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val state by viewModel.settingsState.collectAsStateWithLifecycle()
    BackHandler {
        scope.launch {
            viewModel.saveNotificationSettings()
            onClose()
        }
    }
    val content = state as? NotificationSettingsState
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text(text = stringResource(R.string.settings_notifications)) }
        if (content != null) {
            val toggles = listOfNotNull<ToggleItem>(content.notification) +
                content.notificationSettings.pushNotification + content.notificationSettings.marketing
            items(toggles) { toggle ->
                ToggleRow(stringResource(toggleTitle(toggle)), toggle.isChecked()) { checked ->
                    viewModel.updateSetting(toggle, checked)
                }
            }
        }
    }
}

@Composable
private fun ToggleRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// Enabling the lock needs a saved passcode; without one the flag stays off.
private fun setScreenPrivacy(viewModel: SettingsStateViewModel, enabled: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val flag = viewModel.mutableState as MutableStateFlow<Boolean>
    if (enabled) {
        if (!viewModel.settingUseCase.getScreenPrivacyPassword().isNullOrBlank()) {
            viewModel.settingUseCase.setScreenPrivacyEnabled(true)
            flag.value = true
        }
    } else {
        viewModel.settingUseCase.setScreenPrivacyEnabled(false)
        flag.value = false
    }
}

// The title of a settings row.
private fun settingsTitle(item: SettingsItem): Int = when (item) {
    NotificationItem.instance -> R.string.settings_notifications
    ScreenPrivacyItem.instance -> R.string.settings_passcode_lock
    LogoutItem.instance -> R.string.settings_logout
    PrivacyPolicyItem.instance -> R.string.settings_privacy_policy
    TermsOfServiceItem.instance -> R.string.settings_terms_of_service
    CommunityGuidelinesItem.instance -> R.string.settings_community_guidelines
    LicenseItem.instance -> R.string.settings_licenses
    DiscordItem.instance -> R.string.settings_discord
    app.settings.TransactionHistoryItem.instance -> R.string.settings_transaction_history
    app.settings.CharacterLanguageItem.instance -> R.string.settings_character_language
    else -> R.string.settings_tts_auto_play
}

// The page that a link row opens, or null for the rows that are not links.
private fun linkOf(item: SettingsItem): Int? = when (item) {
    PrivacyPolicyItem.instance -> R.string.settings_privacy_policy_url
    TermsOfServiceItem.instance -> R.string.settings_terms_of_service_url
    CommunityGuidelinesItem.instance -> R.string.settings_community_guidelines_url
    DiscordItem.instance -> R.string.settings_discord_url
    else -> null
}

// The title of a notification toggle.
private fun toggleTitle(toggle: ToggleItem): Int = when (toggle) {
    is NotificationToggle -> R.string.settings_notifications
    is NewPostFromProfileIFollowToggle -> R.string.settings_push_new_posts
    is DirectMessagesToggle -> R.string.settings_push_direct_messages
    is CommentsOfMyCommentToggle -> R.string.settings_push_comments
    is LikesOfMyContentToggle -> R.string.settings_push_likes
    is ProductAnnouncementsToggle -> R.string.settings_push_announcements
    is EnergyStatusToggle -> R.string.settings_push_energy_status
    is EmailMarketingToggle -> R.string.settings_email_marketing
    else -> R.string.settings_notifications
}
