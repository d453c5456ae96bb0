/*
 * Supplies what alarm scheduling needs: the system broadcast actions to listen for, an
 * overlay-permission check, each alarm's next trigger time, and one broadcast PendingIntent per
 * alarm time aimed at AlarmReceiver. createAlarmPendingIntents calls nextTriggerTime twice, first
 * to order the alarm times and then to produce each trigger in epoch milliseconds.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.prinovio.loki.feature.alarm.AlarmReceiver
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmTime
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * ブート、タイムゾーン変更、ロケール変更、パッケージ更新、および
 * API 31以降では正確なアラーム権限の状態変更のシステムブロードキャストのアクション一覧。
 */
val systemEventActions: List<String> = buildList {
  add(Intent.ACTION_BOOT_COMPLETED)
  add(Intent.ACTION_TIMEZONE_CHANGED)
  add(Intent.ACTION_LOCALE_CHANGED)
  add(Intent.ACTION_MY_PACKAGE_REPLACED)
  // That broadcast action exists only from API 31, so older devices get just the four base
  // actions.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    add(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)
  }
}

/**
 * オーバーレイ権限（SYSTEM_ALERT_WINDOW）が不足しているかを返す。
 * API29未満では常にfalseを返す。
 */
fun needsOverlayPermission(context: Context): Boolean {
  return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
    !android.provider.Settings.canDrawOverlays(context)
}

/**
 * アラーム時刻を次回発火時刻の順に並べ、(PendingIntent, トリガー時刻エポックミリ秒) のリストを生成する。
 * 各アラーム時刻の `requestId` を PendingIntent の requestCode に使用する。
 */
fun AlarmData.createAlarmPendingIntents(
    context: Context,
): List<Pair<PendingIntent, Long>> {
  // Sorting makes the result chronological, so a slot already past today is pushed a week ahead
  // and sorts after later slots.
  val alarmTimes = this.alarmTimes.sortedBy { it.nextTriggerTime() }
  return alarmTimes.map { alarmTime ->
    val requestId = with(AlarmTime) { alarmTime.requestId }
    val characterId = alarmCharacterId
    // A repeated requestId under FLAG_UPDATE_CURRENT reuses the existing PendingIntent and
    // replaces its characterId extra.
    val pendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestId,
            Intent(context, AlarmReceiver::class.java).apply {
              putExtra("characterId", characterId)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )!!
    val epochMilli =
        alarmTime.nextTriggerTime()
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    Pair(pendingIntent, epochMilli)
  }
}

/**
 * アラーム時刻から次回実際の発火時刻を算出する。
 * 指定日時が現在より前の場合は7日後にずらす。
 */
fun AlarmTime.nextTriggerTime(): LocalDateTime {
  val dateTimeZoneOffset =
      LocalDateTime.of(
          year,
          month,
          day,
          hour,
          minute,
          0,
          0,
      )
  // For example, an entry for 07:00 today checked at 08:00 returns 07:00 seven days later.
  return if (dateTimeZoneOffset.isBefore(LocalDateTime.now())) {
    dateTimeZoneOffset.plusDays(7L)
  } else {
    dateTimeZoneOffset
  }
}
