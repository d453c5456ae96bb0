/*
 * Resets the player, then plays the alarm voice clip queued in the state for the user's language,
 * and clears the state once playback completes. If the name is missing, no pack holds it, or the
 * pack has no matching preset, it returns after the reset.
 */
package app.product.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.alarm.AlarmPresetProvider
import app.alarm.AlarmTtsLocale
import app.download.AudioPlayer
import app.settings.TtsSettings

fun AudioPlayer.loadLocaleTts(
    voiceNameInQueue: MutableState<String?>,
    singlePlayerTitleFilterFlow: TtsSettings,
    context: Context
) {
    reset()

    val voiceName = voiceNameInQueue.value ?: return

    // 음성유형에 따른 선택
    val presetPack = AlarmPresetProvider.storePacks.firstOrNull {
        it.containsPreset(voiceName)
    } ?: return

    // 현재 유저의 언어 선택에 따른 로케일 선택
    val language = singlePlayerTitleFilterFlow.language

    // Only "Japanese" maps to JA, and every other value falls back to EN.
    val locale = when (language) {
        "English" -> AlarmTtsLocale.EN
        "Japanese" -> AlarmTtsLocale.JA
        else -> AlarmTtsLocale.EN
    }

    val item =
        presetPack.findPreset(voiceName, locale) ?: return

    val rawResId = item.fileResId

    playRawResource(
        context = context,
        rawResId = rawResId,
        onCompletion = {
            voiceNameInQueue.value = null
        }
    )
}
