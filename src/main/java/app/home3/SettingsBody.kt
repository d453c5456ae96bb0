/*
 * Draws either nothing or a single full-width row. The three gating inputs come from the caller.
 * The row's two controls only pass control back out: the button launches a coroutine on the
 * caller's scope that opens the system's notification settings page for this app, and the switch
 * reports its new value through onAlarmEnabledChange.
 */
package app.home3

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.state.AppState
import com.prinovio.loki.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The notification bar of the home settings content. While the system blocks the app's
 * notifications, the alarm prompt is on and the top screen of [navController] is shown, a bar
 * offers to open the app's notification settings; its switch turns the prompt off.
 */
@Composable
fun SettingsBody(
    appState: AppState,
    currentDestination: NavDestination?,
    isAlarmEnabled: Boolean,
    onAlarmEnabledChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    navController: NavHostController,
    notificationsState: Boolean,
) {
    // Read during composition so the click lambda can capture it; it gives both the package name
    // and startActivity.
    val context = LocalContext.current
    // A null destination counts as the start screen, so the bar can appear before navigation has a
    // current entry.
    val onStartScreen = currentDestination == null ||
        currentDestination.id == navController.graph.startDestinationId
    // Any one condition hides the bar, so the switch only ever renders checked; turning it off
    // makes the next composition return here.
    if (notificationsState || !isAlarmEnabled || !onStartScreen) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1B1B1B))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        TextButton(
            onClick = {
                scope.launch {
                    // The package extra opens this app's own page, and FLAG_ACTIVITY_NEW_TASK lets
                    // the start succeed from a context that is not an activity.
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            },
        ) {
            Text(stringResource(R.string.settings_notifications), color = Color.White)
        }
        Switch(checked = isAlarmEnabled, onCheckedChange = onAlarmEnabledChange)
    }
}
