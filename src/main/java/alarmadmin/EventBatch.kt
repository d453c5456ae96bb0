package alarmadmin

/**
 * The alarm administrator: a [app.messaging.TopicOperationQueue] made by its alarm constructor,
 * whose slots hold the context, the alarm preference, the TTS preference, the Gson and the
 * AlarmManager. Its alarm members are in com.prinovio.loki.feature.alarm (AlarmAdministrator.kt).
 */
typealias EventBatch = app.messaging.TopicOperationQueue
