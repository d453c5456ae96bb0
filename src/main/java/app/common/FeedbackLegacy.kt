package app.common

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.deeplink.DeeplinkConsumer
import app.deeplink.ViewModelHolder
import app.navigation2.NavControllerHolder

/**
 * Follows the deep link of [intent] once it is shown (while [enabled]): the app's DeeplinkConsumer
 * opens its screen through [navController] and leaves its results in [holder]. [highlighted] changes
 * nothing here.
 */
@Composable
fun renderFeedbackLegacy(
    enabled: Boolean,
    highlighted: Boolean,
    intent: Intent,
    holder: ViewModelHolder,
    navController: NavControllerHolder,
) {
    LaunchedEffect(intent, enabled) {
        if (enabled) {
            DeeplinkConsumer(navController, holder.topDialogScheme, holder.invalidScheme).accept(intent)
        }
    }
}
