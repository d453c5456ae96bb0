package app.resources

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opening of the app's outside links (privacy policy, terms, guidelines, Discord).
 */
object IconResources {
    /**
     * Opens [url] in the app that handles web links. Without such an app nothing opens.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser: the link stays closed.
        }
    }
}
