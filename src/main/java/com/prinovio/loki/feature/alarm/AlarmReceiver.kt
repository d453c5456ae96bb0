/*
 * Handles alarm broadcasts. Each one first gets an EventBatch from the Hilt application component,
 * then takes one of two paths. A system event listed in AlarmScheduler.systemEventActions
 * re-checks the stored alarm. Any other action is treated as the alarm firing: it launches
 * DalvoVikActivity with the alarm and the selected TTS as JSON, then cancels the alarms for a
 * one-shot alarm or reschedules them otherwise. The EventBatch is set once per receiver instance,
 * and inject must run before either handler reads it.
 */
package com.prinovio.loki.feature.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarmadmin.EventBatch
import com.google.gson.Gson
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.TtsPreference
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import app.main.ApplicationComponent
import app.main.createNotificationSettings
import java.time.LocalDateTime
import app.alarm.AlarmScheduler

class AlarmReceiver : BroadcastReceiver() {

    @Volatile private var initialized = false
    private val lock = Any()

    /**
     * Assigned only in inject; the handlers would throw if they ran before it.
     */
    private lateinit var alarmAdministrator: EventBatch

    override fun onReceive(context: Context, intent: Intent) {
        inject(context, intent)

        if (intent.action in AlarmScheduler.systemEventActions) {
            handleSystemEvent(context, intent)
        } else {
            handleAlarmTrigger(intent)
        }
    }

    private fun inject(context: Context, intent: Intent) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val appContext = context.applicationContext
                    val application = Contexts.getApplication(appContext)
                    // A non-Hilt Application stops the receiver with IllegalArgumentException
                    // before any alarm work.
                    if (application !is GeneratedComponentManager<*>) {
                        throw IllegalArgumentException(
                            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                                    "Found: ${application.javaClass}",
                        )
                    }
                    val hiltComponent = (application.generatedComponent() as ApplicationComponent).createNotificationSettings()
                    alarmAdministrator = hiltComponent
                    initialized = true
                }
            }
        }
    }

    private fun handleAlarmTrigger(intent: Intent) {
        val alarmPreference = alarmAdministrator.queueKey as AlarmPreference
        // With no selected TTS or no stored alarm, the method returns before launching anything,
        // so the alarms are neither cancelled nor rescheduled.
        val selectedTts = (alarmAdministrator.separator as TtsPreference).selectedAlarmTts ?: return
        val alarmData = alarmPreference.alarm ?: return

        // Falls back to the English locale name when no character language is stored.
        val characterLanguage = alarmPreference.characterLanguage ?: CharacterLocale.English.name

        val characterId = intent.getStringExtra("characterId")

        val gson: Gson = alarmAdministrator.queue

        // Passed as JSON strings; DalvoVikActivity parses them back into AlarmData and
        // SelectedAlarmTts.
        val alarmDataJson = gson.toJson(alarmData)
        val ttsJson = gson.toJson(selectedTts)

        alarmAdministrator.preferences.startActivity(
            Intent(
                alarmAdministrator.preferences,
                DalvoVikActivity::class.java
            ).apply {
                // NEW_TASK is needed to start an activity from a context that is not an Activity.
                // CLEAR_TASK replaces any task the activity already has.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("characterId", characterId)
                putExtra("alarm_data", alarmDataJson)
                putExtra("selected_tts", ttsJson)
                putExtra("character_language", characterLanguage)
            }
        )

        if (alarmData.triggeredOnce) {
            (alarmAdministrator.separator as TtsPreference).clearSelectedTts()
            alarmAdministrator.cancelAlarms()
        } else {
            alarmAdministrator.rescheduleAlarms(alarmData)
        }
    }

    private fun handleSystemEvent(context: Context, intent: Intent) {
        val alarmData =
            (alarmAdministrator.queueKey as AlarmPreference).alarm ?: return

        // first() throws NoSuchElementException when alarmTimes is empty.
        val nextAlarmTime = AlarmScheduler.nextTriggerTime(alarmData.alarmTimes.first())
        val now = LocalDateTime.now()
        val todayAlarmCompleted = alarmData.triggeredOnce

        // Example: a next trigger in the future that has not fired yet is rescheduled. One in the
        // future that has already fired, or any case where overlay permission is still needed,
        // cancels the alarms. A past trigger with the permission granted sets the alarms again.
        if (nextAlarmTime >= now && !todayAlarmCompleted) {
            alarmAdministrator.rescheduleAlarms(alarmData)
        } else if ((nextAlarmTime >= now && todayAlarmCompleted) ||
            AlarmScheduler.needsOverlayPermission(alarmAdministrator.preferences)
        ) {
            alarmAdministrator.cancelAlarms()
        } else {
            alarmAdministrator.setAlarms(alarmData)
        }
    }
}
