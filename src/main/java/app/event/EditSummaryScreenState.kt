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
) {
    companion object {
        /** copy() for the Java reducers (app.profile2): bit i of mask set keeps field i of state, a clear bit takes the argument. */
        @JvmStatic
        fun copy(state: EditSummaryScreenState, userInfo: User?, changeableState: ChangeableState?, fetchState: FetchState, mask: Int) =
            state.copy(
                userInfo = if (mask and 1 != 0) state.userInfo else userInfo,
                changeableState = if (mask and 2 != 0) state.changeableState else changeableState,
                fetchState = if (mask and 4 != 0) state.fetchState else fetchState,
            )
    }
}
