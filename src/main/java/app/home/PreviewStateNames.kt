package app.home

import alarm.preview.AlarmPreviewScreenState
import app.alarm.AlarmController
import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.feature.core.preference.AppPreference
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import com.prinovio.loki.feature.core.preference.TtsPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import snackbar.SnackBarState

/*
 * The alarm preview state's fields under the names that its merged reducers (ConfigSwitchFunction
 * kinds 0-11, whose other halves are app/navigation4/NavigationLambda's kinds 23-29) and
 * SetNameLambda use. Each reducer opens or closes one of the preview's sheets and dialogs, or sets
 * its snackbar: the state has no other fields of those kinds. The flags' parameter types differ only
 * so that the overloads, which Kotlin tells apart by type and not by name, stand side by side.
 */

/** The purchase progress dialog (kind 6 opens it, kind 0 closes it). */
@JvmName("copy_isSettingsOpen")
fun AlarmPreviewScreenState.copy(isSettingsOpen: Boolean) = copy(isElraLinDialogVisible = isSettingsOpen)

/** The touch tutorial (kind 11 shows it on the first alarm, kind 2 hides it). */
@JvmName("copy_isFullScreen")
fun AlarmPreviewScreenState.copy(isFullScreen: Boolean?) = copy(showTouchTutorial = isFullScreen!!)

/** The preview sheet (kind 4 opens it). */
@JvmName("copy_isAnimationsEnabled")
fun AlarmPreviewScreenState.copy(isAnimationsEnabled: Any) = copy(isAlarmPreviewBottomSheetVisible = isAnimationsEnabled as Boolean)

/** The notice that the overlay permission is denied (kind 5 opens it). */
@JvmName("copy_isVoiceEnabled")
fun AlarmPreviewScreenState.copy(isVoiceEnabled: Any?) = copy(isPermissionDeniedNoticeBottomSheetVisible = isVoiceEnabled as Boolean)

/** The dialog that deletes the alarm (kind 8 opens it). */
@JvmName("copy_isAnimationsEnabled_v2")
fun AlarmPreviewScreenState.copy(isAnimationsEnabled_v2: Comparable<Boolean>) = copy(isDeleteDialogVisible = isAnimationsEnabled_v2 as Boolean)

/** The membership sheet (kind 9 opens it for a user who is no member). */
@JvmName("copy_isVibrationEnabled")
fun AlarmPreviewScreenState.copy(isVibrationEnabled: java.io.Serializable) = copy(isMembershipBottomSheetVisible = isVibrationEnabled as Boolean)

/** The purchase dialog and the clip that it offers (kind 1 closes it and forgets the clip, on back). */
@JvmName("copy_isVoiceEnabled_v2")
fun AlarmPreviewScreenState.copy(isVoiceEnabled_v2: Boolean, animationEnabled: Any?) =
    copy(isPurchaseDialogVisible = isVoiceEnabled_v2, purchaseData = animationEnabled as com.prinovio.loki.domain.contents.model.TtsProduct?)

/** The character's position settings, the part of its style that kind 3 clears before another loads. */
@JvmName("copy_physicsStyle")
fun AlarmPreviewScreenState.copy(physicsStyle: PositionSettings?) = copy(positionSettings = physicsStyle)

/** The character's position settings (null until a style is loaded). */
val AlarmPreviewScreenState.physicsStyle: PositionSettings? get() = positionSettings

/** The snackbar that kinds 7 and 10 set. */
@JvmName("copy_behaviorStyle")
fun AlarmPreviewScreenState.copy(behaviorStyle: SnackBarState?) = copy(showSnackBar = behaviorStyle)

/** The same merged reducers under the name that FirstAlarmResetCoroutine uses. */
typealias StateReducer = ConfigSwitchFunction

/** The alarm preference that the alarm administrator keeps the alarm in. */
val AlarmController.queueKey: Any get() = alarmPreference

/** The stored clip selection, or null when none is stored. */
val TtsPreference.selectedTts: SelectedAlarmTts? get() = getSelectedTts()

/** Whether the user has not set an alarm yet. */
fun AppPreference.isFirstAlarm(): Boolean = isFirstAlarm

/** Stores whether the user has not set an alarm yet. */
fun AppPreference.setFirstAlarm(value: Boolean) {
    isFirstAlarm = value
}

/** Launches a compiled coroutine body (a Function2 of scope and continuation), as the Java effects are. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job =
    ff.F_2.B(this, null, null, block, 3)
