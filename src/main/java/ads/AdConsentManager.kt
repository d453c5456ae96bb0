package ads

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activity that the ad SDKs' consent settings are given for. Held weakly, so the SDKs do not
 * keep a destroyed activity alive.
 */
object AdConsentManager {

    /** The current activity; empty until the main activity registers itself. */
    @JvmStatic
    var activityReference: WeakReference<out Activity> = WeakReference<Activity>(null)
}
