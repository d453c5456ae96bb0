/*
 * Wraps PackageManager lookups on the held Context and decides whether the current Binder caller
 * is an instant app. The lookup methods pass flags and package name straight through, so an
 * unknown package surfaces as NameNotFoundException.
 */
package app.packages

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process

class PackageHelper(@JvmField val context: Context, kind: Int) {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {
        val pm = context.packageManager
        return pm.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppLabel(packageName: String): CharSequence {
        val pm = context.packageManager
        val appInfo = pm.getApplicationInfo(packageName, 0)
        return pm.getApplicationLabel(appInfo)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * A call from this app's own UID is checked against the held context; any other caller is
     * first resolved to a package name from its UID, then asked of PackageManager.
     */
    fun isCallerInstantApp(): Boolean {
        val context = context
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppSupport.isInstantApp(context)
        }
        val packageManager = context.packageManager
        val packageName = packageManager.getNameForUid(Binder.getCallingUid())
        // UIDs without a package name are not treated as instant apps.
        return packageName?.let(packageManager::isInstantApp) == true
    }
}
