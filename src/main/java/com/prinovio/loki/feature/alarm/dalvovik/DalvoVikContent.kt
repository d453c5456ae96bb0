package com.prinovio.loki.feature.alarm.dalvovik

import alarm.tts.AlarmTtsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.alarm.tts.AlarmScreen
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import injection.InjectableActivity

/**
 * The content of the alarm ring screen: the character's alarm screen for [alarmData], playing the
 * chosen TTS clips in [characterLanguage]. With no alarm data there is nothing to ring, and the
 * screen hands over to the main activity.
 */
@Composable
fun DalvoVikContent(
    characterId: String?,
    alarmData: AlarmData?,
    selectedAlarmTts: SelectedAlarmTts?,
    characterLanguage: String?,
) {
    val activity = LocalContext.current as InjectableActivity
    if (alarmData == null) {
        LaunchedEffect(Unit) { activity.openMainActivity(null) }
        return
    }

    val viewModel: AlarmTtsViewModel = hiltViewModel()
    // The alarm TTS is fetched for the character that the alarm's PendingIntent names.
    viewModel.alarmTtsId = characterId ?: alarmData.alarmCharacterId

    AlarmScreen(
        alarmData = alarmData,
        characterName = alarmData.alarmCharacterName,
        language = characterLanguage ?: CharacterLocale.English.name,
        selectedTtsToPlay = selectedAlarmTts?.data.orEmpty(),
        viewModel = viewModel,
        onNavigate = { scheme -> activity.openMainActivity(scheme) },
    )
}
