package app.packages

import android.content.Context

/** Facts about this app's own installation. */
object AppSupport {

    /** True when this app runs as an instant app. */
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
