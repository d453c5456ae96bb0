/*
 * Hosts the notification settings body. It observes the view model's settings state and re-syncs
 * the view model with the system notification setting whenever the screen reaches ON_START. It
 * cross-fades between ScaffoldContent layouts as the state changes.
 */
package app.character.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.home2.NotificationSettingsViewModel
import app.ui3.ScaffoldContent

@Composable
fun SettingsContent(
    vm: NotificationSettingsViewModel,
    shouldShowOpenAppSettingDialog: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    val notificationSettingsState by vm.settingsState.collectAsStateWithLifecycle()
    // Because this is keyed on Unit, only the state seen at first composition is passed. Later
    // state changes do not rerun it.
    LaunchedEffect(Unit) {
        vm.onNotificationSettingsState(notificationSettingsState)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        vm.syncSystemNotifications()
    }
    // Only a change to a different state class triggers a fade. A new value of the same class
    // updates the content in place.
    AnimatedContent(
        targetState = notificationSettingsState,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "",
        contentKey = { it::class }
    ) { state ->
        ScaffoldContent(
            state = state,
            paddingValues = paddingValues,
            vm = vm,
            shouldShowOpenAppSettingDialog = shouldShowOpenAppSettingDialog
        )
    }
}
