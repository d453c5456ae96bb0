/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so an
 * Application that registers it gets each activity's lifecycle notifications and does nothing with
 * them.
 */
package app.activitycallbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Adds nothing to outState, so no extra state is saved for the activity.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
