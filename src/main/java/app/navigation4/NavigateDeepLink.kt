/*
 * Navigation action that carries a deep-link Uri and is compared by value.
 */
package app.navigation4

import android.net.Uri

data class NavigateDeepLink(val uri: Uri) : NavigationAction
