/*
 * Suspends until Airbridge reports the deeplink for the Intent held in label. It then resolves
 * that deeplink against the navController of the holder in intent and stores the result in config.
 * A null deeplink leaves config unchanged. DeeplinkConsumer takes this path when an intent has no
 * "scheme" extra.
 */
package app.deeplink

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.deeplink.callback.DeeplinkCallback
import app.navigation2.NavControllerHolder
import app.schemes.resolveScheme
import co.ab180.airbridge.Airbridge
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

class DeeplinkSchemeCoroutine(
    val label: Intent,
    val intent: NavControllerHolder,
    val config: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resolved = suspendCoroutine<String?> { continuation ->
            Airbridge.getDeeplink(label, DeeplinkCallback(continuation))
        }
        if (resolved != null) {
            config.value = resolved.resolveScheme(intent.navController)
        }
    }
}
