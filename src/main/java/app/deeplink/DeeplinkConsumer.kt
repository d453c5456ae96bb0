/*
 * Handles each incoming Intent by its "scheme" extra. A scheme starting with the discord_reward
 * coins prefix is stored for the top dialog. Any other scheme is resolved against the nav
 * controller at once, and the result goes into invalidScheme. An intent without the extra goes to
 * DeeplinkSchemeCoroutine on the main dispatcher, which asks Airbridge for the deeplink.
 */
package app.deeplink

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.util.Consumer
import app.navigation2.NavControllerHolder
import app.schemes.resolveScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeeplinkConsumer(
    val config: NavControllerHolder,
    val topDialogScheme: MutableState<String?>,
    val invalidScheme: MutableState<Boolean?>
) : Consumer<Intent> {

    override fun accept(intent: Intent) {
        val scheme = intent.getStringExtra("scheme")
        if (scheme != null) {
            if (scheme.startsWith("sg-loki://discord_reward?coins")) {
                topDialogScheme.value = scheme
            } else {
                invalidScheme.value = scheme.resolveScheme(config.navController)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch(block = DeeplinkSchemeCoroutine(intent, config, invalidScheme))
        }
    }
}
