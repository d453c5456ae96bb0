package tab

import navigation2.Destination

/** The home screen's tabs under the names that the chat list uses: the DM tab is the CHAT tab. */
object HomeTab {
    val DM_TAB: Destination = Destination.CHAT
}
