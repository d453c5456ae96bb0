/*
 * Data class holding a deep link Uri as a DeepLinkAction.
 */
package app.deeplink2

import android.net.Uri

data class NavigateDeepLink(val uri: Uri) : DeepLinkAction
