package app.navigation5

import android.net.Uri

/**
 * Navigate to the given [deepLink].
 */
internal data class NavigateDeepLink(val deepLink: Uri) : NavigationAction
