package notice

import app.notice.ui.UpdateNotice
import app.notice.ui.UpdateNotice2

/**
 * The queue entry that shows all update notices together, in the order given.
 */
fun UpdateNoticeList(notices: List<UpdateNotice2>): UpdateNotice = UpdateNotice(ArrayList(notices))
