/*
 * Immutable state for the alarm preview screen: visibility flags for its bottom sheets, dialogs,
 * touch tutorial and snackbar, the Live2D model path, position and emotion list, background URLs,
 * and the alarm, product, membership and language data it shows. A static copy helper in the
 * companion lets a caller outside Kotlin replace any subset of the fields in one call, choosing
 * which ones by bit mask instead of by named arguments.
 */
package alarm.preview

import snackbar.SnackBarState
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.feature.core.preference.AlarmData

/**
 * The seven Boolean flags are non-null, and live2dEmotions is the only other non-null field. Every
 * other field may be null, and isMembershipUser is a nullable Boolean, so it has three states:
 * true, false and null.
 */
data class AlarmPreviewScreenState(
    val isAlarmPreviewBottomSheetVisible: Boolean,
    val isPermissionDeniedNoticeBottomSheetVisible: Boolean,
    val isMembershipBottomSheetVisible:Boolean,
    val isDeleteDialogVisible:Boolean,
    val isPurchaseDialogVisible:Boolean,
    val isElraLinDialogVisible:Boolean,
    val showTouchTutorial:Boolean,
    val showSnackBar: SnackBarState?,

    val live2dPath: String?,
    val positionSettings: PositionSettings?,
    val live2dEmotions:List<String>,

    val backgroundPreviewUrl: String?,
    val backgroundUrl: String?,


    val alarmData: AlarmData?,
    val purchaseData: TtsProduct?,
    val isMembershipUser: Boolean?,
    val memberShipModal: BottomModal?,
    val currentCharacterLanguage: String?,
) {
    /**
     * copy builds a new instance through the data-class copy and leaves state unchanged. The bits
     * run from 1 (isAlarmPreviewBottomSheetVisible) to 131072 (currentCharacterLanguage), and
     * higher bits are ignored. For example, mask 129 (1 + 128) keeps state's
     * isAlarmPreviewBottomSheetVisible and showSnackBar and takes the other 16 fields from the
     * arguments. Mask 0 takes every argument, and mask 262143 returns an equal copy.
     * live2dEmotions may be passed as null only when bit 1024 is set; with that bit clear, !!
     * throws NullPointerException.
     */
    companion object {
        /**
         * copy() for the Java callers (alarm/tts): bit i of mask set keeps field i of state (in the
         * order of the constructor), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: AlarmPreviewScreenState,
            isAlarmPreviewBottomSheetVisible: Boolean,
            isPermissionDeniedNoticeBottomSheetVisible: Boolean,
            isMembershipBottomSheetVisible: Boolean,
            isDeleteDialogVisible: Boolean,
            isPurchaseDialogVisible: Boolean,
            isElraLinDialogVisible: Boolean,
            showTouchTutorial: Boolean,
            showSnackBar: SnackBarState?,
            live2dPath: String?,
            positionSettings: PositionSettings?,
            live2dEmotions: List<String>?,
            backgroundPreviewUrl: String?,
            backgroundUrl: String?,
            alarmData: AlarmData?,
            purchaseData: TtsProduct?,
            isMembershipUser: Boolean?,
            memberShipModal: BottomModal?,
            currentCharacterLanguage: String?,
            mask: Int,
        ): AlarmPreviewScreenState = state.copy(
            isAlarmPreviewBottomSheetVisible = if (mask and 1 != 0) state.isAlarmPreviewBottomSheetVisible else isAlarmPreviewBottomSheetVisible,
            isPermissionDeniedNoticeBottomSheetVisible = if (mask and 2 != 0) state.isPermissionDeniedNoticeBottomSheetVisible else isPermissionDeniedNoticeBottomSheetVisible,
            isMembershipBottomSheetVisible = if (mask and 4 != 0) state.isMembershipBottomSheetVisible else isMembershipBottomSheetVisible,
            isDeleteDialogVisible = if (mask and 8 != 0) state.isDeleteDialogVisible else isDeleteDialogVisible,
            isPurchaseDialogVisible = if (mask and 16 != 0) state.isPurchaseDialogVisible else isPurchaseDialogVisible,
            isElraLinDialogVisible = if (mask and 32 != 0) state.isElraLinDialogVisible else isElraLinDialogVisible,
            showTouchTutorial = if (mask and 64 != 0) state.showTouchTutorial else showTouchTutorial,
            showSnackBar = if (mask and 128 != 0) state.showSnackBar else showSnackBar,
            live2dPath = if (mask and 256 != 0) state.live2dPath else live2dPath,
            positionSettings = if (mask and 512 != 0) state.positionSettings else positionSettings,
            live2dEmotions = if (mask and 1024 != 0) state.live2dEmotions else live2dEmotions!!,
            backgroundPreviewUrl = if (mask and 2048 != 0) state.backgroundPreviewUrl else backgroundPreviewUrl,
            backgroundUrl = if (mask and 4096 != 0) state.backgroundUrl else backgroundUrl,
            alarmData = if (mask and 8192 != 0) state.alarmData else alarmData,
            purchaseData = if (mask and 16384 != 0) state.purchaseData else purchaseData,
            isMembershipUser = if (mask and 32768 != 0) state.isMembershipUser else isMembershipUser,
            memberShipModal = if (mask and 65536 != 0) state.memberShipModal else memberShipModal,
            currentCharacterLanguage = if (mask and 131072 != 0) state.currentCharacterLanguage else currentCharacterLanguage,
        )
    }
}
