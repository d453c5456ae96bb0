package alarmadmin

/**
 * The alarm administrator: the [app.alarm.AlarmController] that the application component makes
 * (createNotificationSettings), holding the context, the alarm preference, the TTS preference and
 * the Gson. Its members under the receiver's names are in com.prinovio.loki.feature.alarm
 * (AlarmAdministrator.kt).
 */
typealias EventBatch = app.alarm.AlarmController
