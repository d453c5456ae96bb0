package analytics

import android.content.Context
import android.util.Log
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserPropertyEvent

/**
 * The Amplitude tracker. Callers send it user properties ([UserPropertyEvent], for example whether
 * pushes are allowed); it keeps them with the user's id in its own preferences file, so they
 * survive restarts, and logs the other events it is given.
 */
class AmplitudeTracker(context: Context) : Tracker {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val scope: TrackerVendor = TrackerVendor.Amplitude

    override suspend fun trackEvent(event: AnalyticsEvent) {
        if (event is UserPropertyEvent) {
            preferences.edit().putString(PROPERTY_PREFIX + event.key, event.value).apply()
            return
        }
        Log.d(TAG, "${event.name} ${event.parameters} user=${preferences.getString(KEY_USER_ID, null)}")
    }

    override fun setUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId.ifEmpty { null }).apply()
    }

    override fun reset() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val TAG = "AmplitudeTracker"
        const val PREFERENCES_NAME = "amplitude_tracker"
        const val KEY_USER_ID = "user_id"
        const val PROPERTY_PREFIX = "property_"
    }
}
