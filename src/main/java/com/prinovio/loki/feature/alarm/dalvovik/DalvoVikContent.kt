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
    // The character that the alarm's PendingIntent names; the stored alarm names it too.
    val alarmCharacterId = characterId ?: alarmData.alarmCharacterId
    // The alarm TTS is fetched for this character.
    viewModel.alarmTtsId = alarmCharacterId

    // AlarmScreen's characterName is the key its start-up intents load the character by (its
    // default style, the displayed event), so it gets the character's id.
    AlarmScreen(
        alarmData = alarmData,
        characterName = alarmCharacterId,
        language = characterLanguage ?: CharacterLocale.English.name,
        selectedTtsToPlay = selectedAlarmTts?.data.orEmpty(),
        viewModel = viewModel,
        onNavigate = { scheme -> activity.openMainActivity(scheme) },
    )
}
