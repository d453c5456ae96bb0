package app.reducer

import alarm.preview.AlarmPreviewScreenState
import app.container.StateContext

/**
 * A reducer of the alarm preview's state, picked by kind: the merged class whose kinds 23-29
 * app/navigation4/NavigationLambda.kt spells out. ResetStateLambda uses kind 29, which closes the
 * dialog that deletes the alarm.
 */
class StateReducerFunction(private val kind: Int) : (StateContext) -> Any? {
    override fun invoke(context: StateContext): Any? {
        val state = context.state as AlarmPreviewScreenState
        return when (kind) {
            23 -> state.copy(live2dPath = null)
            24 -> state.copy(showSnackBar = null)
            25 -> state.copy(isAlarmPreviewBottomSheetVisible = false)
            26 -> state.copy(isMembershipBottomSheetVisible = false)
            27 -> state.copy(isPermissionDeniedNoticeBottomSheetVisible = false)
            28 -> state.copy(alarmData = null)
            else -> state.copy(isDeleteDialogVisible = false)
        }
    }
}
