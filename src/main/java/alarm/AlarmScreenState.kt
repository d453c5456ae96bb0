package alarm

import app.events.FetchState
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.contents.model.TtsProduct

/**
 * What the alarm set-up sheet shows: the TTS clips offered for the character, the coin balance,
 * the characters to pick from, the chosen weekdays, character, language and time.
 */
data class AlarmScreenState(
    val isLoading: Boolean,
    val purchaseProducts: List<TtsProduct>,
    val coins: Int,
    val characters: List<CharacterSimple>,
    val dayOfWeeks: List<Int>,
    val characterId: String,
    val characterName: String,
    val fetchState: FetchState,
    val characterLanguage: String?,
    val hour: Int?,
    val minute: Int?,
) {
    companion object {
        /**
         * copy() for the merged reducers (app.ui.compose.MultiLambda): bit i of mask set keeps field
         * i of state (in the order of the constructor), a clear bit takes the argument.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: AlarmScreenState,
            isLoading: Boolean,
            purchaseProducts: List<*>?,
            coins: Int,
            characters: List<*>?,
            dayOfWeeks: List<*>?,
            characterId: String?,
            characterName: String?,
            fetchState: FetchState?,
            characterLanguage: String?,
            hour: Int?,
            minute: Int?,
            mask: Int,
        ): AlarmScreenState = state.copy(
            isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
            purchaseProducts = if (mask and 2 != 0) state.purchaseProducts else purchaseProducts as List<TtsProduct>,
            coins = if (mask and 4 != 0) state.coins else coins,
            characters = if (mask and 8 != 0) state.characters else characters as List<CharacterSimple>,
            dayOfWeeks = if (mask and 16 != 0) state.dayOfWeeks else dayOfWeeks as List<Int>,
            characterId = if (mask and 32 != 0) state.characterId else characterId!!,
            characterName = if (mask and 64 != 0) state.characterName else characterName!!,
            fetchState = if (mask and 128 != 0) state.fetchState else fetchState!!,
            characterLanguage = if (mask and 256 != 0) state.characterLanguage else characterLanguage,
            hour = if (mask and 512 != 0) state.hour else hour,
            minute = if (mask and 1024 != 0) state.minute else minute,
        )
    }
}
