/*
 * Resolves a deeplink from an intent against the nav controller and stores the Boolean? result in
 * schemeState. A "scheme" extra is used directly and ends the work. Otherwise the coroutine
 * suspends until Airbridge hands back a deeplink through DeeplinkCallback.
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

class DeeplinkResolveCoroutine(
    val intent: Intent?,
    val config: NavControllerHolder,
    val schemeState: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null intent returns at once and leaves schemeState untouched.
        val intent = intent ?: return
        val deeplinkEvent = intent.getStringExtra("scheme")
        val holder = config
        val state = schemeState

        if (deeplinkEvent != null) {
            state.value = deeplinkEvent.resolveScheme(holder.navController)
            return
        }
        val deeplink = suspendCoroutine<String?> { continuation ->
            Airbridge.getDeeplink(intent, DeeplinkCallback(continuation))
        }
        // A null deeplink from Airbridge also leaves the state as it was.
        if (deeplink != null) {
            state.value = deeplink.resolveScheme(holder.navController)
        }
    }
}
