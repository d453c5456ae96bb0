package device

import android.content.Context
import android.os.Build

/** The device facts that the app reports with its requests and events. */
class DeviceInfoHolder(context: Context) {

    /** The device's model name. */
    val model: String = Build.MODEL

    /** The Android SDK level. */
    val sdkVersion: Int = Build.VERSION.SDK_INT

    /** The screen size in pixels, as "width x height". */
    val screenResolution: String = context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
}
