package app.deeplink.callback

import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands Airbridge's answer to the waiting [continuation]: the deep link as a string, or null when
 * there is none.
 */
class DeeplinkCallback(private val continuation: Continuation<String?>) : AirbridgeCallback<Uri> {

    override fun onSuccess(result: Uri) {
        continuation.resume(result.toString())
    }

    override fun onFailure(throwable: Throwable) {
        continuation.resume(null)
    }
}
