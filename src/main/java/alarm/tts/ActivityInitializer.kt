package alarm.tts

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.metrics.performance.JankStats
import app.main.ApplicationComponent
import app.main.billingRepository
import app.main.gson
import app.main.notificationHost
import app.main.socketProvider
import app.notification.NotificationHost
import billing.BillingService
import com.google.gson.Gson
import com.prinovio.loki.LokiApplication
import com.prinovio.loki.MainActivity
import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity
import connection.SocketListener
import device.DeviceInfoHolder
import permission.PermissionRequester
import referrer.InstallReferrer

/**
 * Fills an activity's injected fields from the application's object graph as soon as the activity
 * has a context, before its onCreate body runs. [kind] 2 is MainActivity, 0 the alarm ring screen
 * (DalvoVikActivity).
 */
class ActivityInitializer(private val activity: ComponentActivity, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        val component = (activity.application as LokiApplication).generatedComponent() as ApplicationComponent
        when (kind) {
            2 -> injectMainActivity(activity as MainActivity, component)
            else -> (activity as DalvoVikActivity).gson = component.gson.get() as Gson
        }
    }

    private fun injectMainActivity(activity: MainActivity, component: ApplicationComponent) {
        // Injected once per instance; a second context (recreation uses a new instance) does not
        // replace the objects the activity already holds.
        if (activity.injected) {
            return
        }
        activity.injected = true
        activity.installReferrer = InstallReferrer(activity)
        activity.jankStats = JankStats.createAndTrack(activity.window) { frameData ->
            if (frameData.isJank) {
                Log.d(TAG, "jank: $frameData")
            }
        }
        activity.billingService = BillingService(activity, component.billingRepository.get())
        activity.deviceInfoHolder = DeviceInfoHolder(activity)
        activity.socketListener = SocketListener(component.socketProvider.get())
        activity.pushNotificationController = component.notificationHost.get() as NotificationHost
        activity.permissionRequester = PermissionRequester()
        activity.pushTokenManager = ApplicationComponent.createMessagingRepository(component)
    }

    private companion object {
        const val TAG = "ActivityInitializer"
    }
}
