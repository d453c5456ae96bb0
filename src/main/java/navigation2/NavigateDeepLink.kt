/*
 * Navigation action that carries a deep link as an Android Uri.
 */
package navigation2

import android.net.Uri

data class NavigateDeepLink(val deepLink: Uri) : NavigationAction
