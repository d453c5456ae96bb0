/*
 * Carries the deep-link Uri that NavResultHandler forwards from history results.
 */
package app.character.ui2

import android.net.Uri

data class NavigateDeepLink(val uri: Uri): ScreenState
