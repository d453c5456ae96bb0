package app.event

import app.events.FetchState
import com.prinovio.loki.domain.user.model.ChangeableState
import com.prinovio.loki.domain.user.model.User

/**
 * No defaults here; callers must pass all three, with null allowed for userInfo and
 * changeableState.
 */
data class EditSummaryScreenState(
    val userInfo: User?,
    val changeableState: ChangeableState?,
    val fetchState: FetchState,
)
