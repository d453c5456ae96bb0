package alarm.preview

import snackbar.SnackBarState
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.feature.core.preference.AlarmData

/**
 * Immutable UI snapshot. Change it through copy(), which returns a new instance. Equality compares
 * every field, so a state differing only in one flag is unequal.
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
)
