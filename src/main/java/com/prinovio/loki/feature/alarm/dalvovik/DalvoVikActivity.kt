/*
 * Shows the alarm screen over the lock screen. It wakes and unlocks the display, decodes the alarm
 * and TTS extras that AlarmReceiver put as JSON using the injected Gson, and hands them, with the
 * character id and language, to DalvoVikContent.
 */
package com.prinovio.loki.feature.alarm.dalvovik

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import injection.InjectableActivity
import javax.inject.Inject

class DalvoVikActivity : InjectableActivity() {
    override val mainActivityName = "com.prinovio.loki.MainActivity"

    @Inject
    lateinit var gson: Gson

    /**
     * setShowWhenLocked and setTurnScreenOn exist only from API 27, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display on, and lets it lock, while the alarm screen is visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )

        setShowWhenLocked(true)
        setTurnScreenOn(true)

        (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(
            this,
            null
        )

        val characterId = intent.getStringExtra("characterId")
        val alarmDataJson = intent.getStringExtra("alarm_data")
        val selectedTtsJson = intent.getStringExtra("selected_tts")
        val characterLanguage = intent.getStringExtra("character_language")

        // Gson returns null for a null string, so a missing extra reaches DalvoVikContent as null
        // instead of throwing.
        val alarmData = gson.fromJson(alarmDataJson, AlarmData::class.java)
        val selectedTts = gson.fromJson(selectedTtsJson, SelectedAlarmTts::class.java)

        enableEdgeToEdge()

        setContent {
            DalvoVikContent(
                characterId = characterId,
                alarmData = alarmData,
                selectedAlarmTts = selectedTts,
                characterLanguage = characterLanguage
            )
        }
    }
}
