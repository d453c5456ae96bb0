package app.alarm

import android.content.Context
import com.prinovio.loki.feature.core.preference.AlarmTime
import java.time.LocalDateTime

/**
 * The request code of an alarm time's PendingIntent, as [AlarmTime.Companion.getRequestId] gives
 * it.
 */
val AlarmTime.requestId: Int
  get() = with(AlarmTime) { getRequestId() }

/**
 * The scheduling rules of AlarmScheduler.kt gathered under one name for callers that address them
 * as `AlarmScheduler.…` (AlarmReceiver).
 */
object AlarmScheduler {

  /** The system broadcasts after which the stored alarm is checked again. */
  val systemEventActions: List<String>
    get() = app.alarm.systemEventActions

  /** The next time at which [alarmTime] fires. */
  fun nextTriggerTime(alarmTime: AlarmTime): LocalDateTime = alarmTime.nextTriggerTime()

  /** Whether the overlay permission that the ring screen needs is missing. */
  fun needsOverlayPermission(context: Context): Boolean = app.alarm.needsOverlayPermission(context)
}
