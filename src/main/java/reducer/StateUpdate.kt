package reducer

import alarm.AlarmScreenState
import alarm.tts2.AlarmTtsViewModel
import app.events.FetchStateLoaded
import app.events.Loading
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.feature.core.preference.AlarmTime
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * The reducers of the alarm set-up sheet, picked by kind; each returns a changed copy of the
 * sheet's state. [first] and [second] are the values the kind writes into the state.
 */
class StateUpdate(
    private val kind: Int,
    private val first: Any? = null,
    private val second: Any? = null,
) : (IntentContext<AlarmScreenState>) -> AlarmScreenState {

    /**
     * Each kind casts its values to the type it expects, so a value of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: IntentContext<AlarmScreenState>): AlarmScreenState {
        val state = context.state
        return when (kind) {
            // The character list arrived: it replaces the old one and the load is over.
            1 -> state.copy(characters = first as List<CharacterSimple>, fetchState = FetchStateLoaded)
            // The preview's reset (ResetSelectionFlow): no weekdays and no time chosen.
            17 -> state.copy(dayOfWeeks = emptyList(), hour = null, minute = null)
            // The character list is being loaded.
            18 -> state.copy(fetchState = Loading)
            // The sheet's first data is loading (InitData).
            19 -> state.copy(isLoading = true)
            // The user's coin balance.
            20 -> state.copy(coins = (first as Coin).value)
            // The stored alarm's first time (hour and minute) and its weekdays.
            27 -> {
                val time = first as AlarmTime
                state.copy(dayOfWeeks = second as List<Int>, hour = time.hour, minute = time.minute)
            }
            // The TTS clips offered for the character, with the character's language read from
            // the view model's alarm preference at the moment the state is updated.
            28 -> state.copy(
                purchaseProducts = first as List<TtsProduct>,
                characterLanguage = (second as AlarmTtsViewModel).alarmPreference.getCharacterLanguage()
            )
            // The picked character.
            29 -> state.copy(characterId = first as String, characterName = second as String)
            else -> throw IllegalArgumentException("Unknown alarm state update: $kind")
        }
    }
}
