package referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the install referrer that the store recorded for this install, through the Play Install
 * Referrer service.
 */
class InstallReferrer(context: Context) {

    private val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    /**
     * The referrer URL of the install, or null when the service is missing or gives none. Connects
     * on first use.
     */
    val referrerUrl: String?
        get() = if (client.isReady) client.installReferrer.installReferrer else null

    /** Connects to the service; true once it is ready to answer. */
    suspend fun connect(): Boolean = suspendCancellableCoroutine { continuation ->
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (continuation.isActive) {
                    continuation.resume(responseCode == InstallReferrerClient.InstallReferrerResponse.OK)
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }

    /** Ends the connection to the service. */
    fun unbind() {
        client.endConnection()
    }
}
