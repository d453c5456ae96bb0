package alarm

import android.app.PendingIntent
import android.content.Context
import app.alarm.createAlarmPendingIntents
import com.prinovio.loki.feature.core.preference.AlarmData

/**
 * The PendingIntents of [alarmData]'s times with their trigger times in epoch milliseconds, in
 * firing order, as AlarmScheduler builds them.
 */
fun createAlarmIntents(alarmData: AlarmData, context: Context): List<Pair<PendingIntent, Long>> =
    alarmData.createAlarmPendingIntents(context)
