package linkscreen

import android.net.Uri

/** A result of the link screen, handled by the root graph. */
interface LinkScreenResult

/** Follow the link [uri]. */
data class OpenLink(val uri: Uri) : LinkScreenResult

/** Close the link screen. */
data object CloseLinkScreen : LinkScreenResult
