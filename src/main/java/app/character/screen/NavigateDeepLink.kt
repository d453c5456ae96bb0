/*
 * Main action that carries a deep-link Uri for navigation.
 */
package app.character.screen

import android.net.Uri

data class NavigateDeepLink(val uri: Uri) : MainAction
