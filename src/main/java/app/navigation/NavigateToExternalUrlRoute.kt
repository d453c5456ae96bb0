/*
 * Destination holding a URL string, the counterpart of NavigateExternalUrlEvent with its own
 * label.
 */
package app.navigation

public data class NavigateToExternalUrlRoute(
    public val url: String,
) : NavDestination {
    public override fun toString(): String = "NavigateToExternalUrl(url=$url)"
}
