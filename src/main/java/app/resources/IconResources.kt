package app.resources

import android.content.Context

/**
 * Opening of the app's outside links (privacy policy, terms, guidelines, Discord).
 */
object IconResources {
    /** Opens [url] as [app.links.openUrl] does. */
    fun openUrl(context: Context, url: String) = app.links.openUrl(context, url)
}
