package app.schemes

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

/**
 * Opens this deep link (for example "sg-loki://home?destination=shop") in [navController] when its
 * graph has a destination for it. Returns true when the link could not be opened (an invalid
 * scheme), false when it was.
 */
fun String.resolveScheme(navController: NavController): Boolean {
    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(this)).build()
    if (!navController.graph.hasDeepLink(request)) {
        return true
    }
    navController.navigate(request)
    return false
}
