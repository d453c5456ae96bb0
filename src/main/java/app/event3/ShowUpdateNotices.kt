package app.event3

import app.events.Action
import app.notice.ui.UpdateNotice2

/**
 * Shows the update notices dialog with every notice, in the order given.
 */
data class ShowUpdateNotices(val notices: List<UpdateNotice2>) : Action
