/*
 * Route event wrapping an android Uri; equality defers to Uri.equals on that field.
 */
package app.navigation

import android.net.Uri

public data class NavigateDeepLinkEvent(
    public val deepLink: Uri,
) : NavRoute {
    public override fun toString(): String = "NavigateDeepLink(deepLink=$deepLink)"
}
