/*
 * Destination wrapping a Uri, shaped like NavigateDeepLinkEvent but with the field named uri.
 */
package app.navigation

import android.net.Uri

public data class NavigateDeepLinkRoute(
    public val uri: Uri,
) : NavDestination {
    public override fun toString(): String = "NavigateDeepLink(uri=$uri)"
}
