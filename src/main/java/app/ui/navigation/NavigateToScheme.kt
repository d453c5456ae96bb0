/*
 * Navigation event that asks the UI to open the given scheme string.
 */
package app.ui.navigation

data class NavigateToScheme(val scheme: String) : NavigationEvent
