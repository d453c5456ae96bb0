package app.context

import advertising.AdvertisingIdProvider
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Holds the application context for services that read device identifiers from it. [kind] 1 is
 * the advertising id source that analytics uses.
 */
class AppContextHolder(val context: Context, val kind: Int) : AdvertisingIdProvider {

    override fun getAdvertisingId(): String? {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (info.isLimitAdTrackingEnabled) null else info.id
        } catch (e: Exception) {
            // No Play services, or the id could not be read: events go without it.
            Log.w(TAG, "advertising id unavailable", e)
            null
        }
    }

    private companion object {
        const val TAG = "AppContextHolder"
    }
}
