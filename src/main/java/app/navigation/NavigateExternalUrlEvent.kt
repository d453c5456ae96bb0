/*
 * Route event carrying a URL string, stored as given without any parsing.
 */
package app.navigation

public data class NavigateExternalUrlEvent(
    public final val url: String,
) : NavRoute {
    public override fun toString(): String = "NavigateExternalUrl(url=$url)"
}
