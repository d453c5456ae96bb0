/*
 * Navigation action that carries an external URL as a plain string.
 */
package navigation2

data class NavigateToExternalUrl(val url: String) : NavigationAction
