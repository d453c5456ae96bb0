/*
 * Holds the alarm screen's Orbit container and the list of chosen clips, fed by saved navigation
 * arguments, the TTS preference and the characters use case. On creation it starts the profile and
 * alarm loaders, loads clips for a character passed in, copies the saved clip selection into the
 * flow and starts the refresh loaders, each loader as its own intent. The preference holds the
 * selection: loadTtsProducts and selectCharacter write or clear it, and syncTtsProducts copies it
 * into the flow that the screen and the Java toggle read.
 */
package alarm.tts2

import alarm.AlarmScreenState as AlarmPreviewScreenState
import alarm.preview.TimeState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alarm.AmPm
import app.alarm.AlarmController
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.TtsPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.events.Idle
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import reducer.StateUpdate
import sideeffect.AlarmTtsSideEffect
import sideeffect.CharacterSelected

@HiltViewModel
class AlarmTtsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val alarmRepository: AlarmController,
    val ttsPreference: TtsPreference,
    val alarmPreference: AlarmPreference,
    val meUseCase: MeUseCaseImpl,
    val charactersUseCase: CharactersUseCaseImpl
) : ScreenViewModel(), ContainerHost<AlarmPreviewScreenState, AlarmTtsSideEffect> {
    /**
     * Starts with empty lists and strings, Idle and nulls; the intents launched in init fill it
     * in.
     */
    override val container = container<AlarmPreviewScreenState, AlarmTtsSideEffect>(
        AlarmPreviewScreenState(false, emptyList(), 0, emptyList(), emptyList(), "", "", Idle, null, null, null)
    )
    /**
     * Starts at AM with zero values; SaveAlarm throws unless the hour it reads is in 1..12, so the
     * screen must set a real time before saving.
     */
    val timeState = MutableStateFlow(TimeState(AmPm.AM, 0, 0))
    /**
     * A missing flag reads as false, and a missing character id means no clips are loaded at
     * start.
     */
    val showCharacters: Boolean = savedStateHandle["showCharactersArg"] ?: false
    var selectedCharacterId: String? = savedStateHandle["characterIdArg"]
    private val _ttsProducts = MutableStateFlow<List<TtsProduct>>(emptyList())
    /**
     * Shares the same values; WhileSubscribed(5_000) keeps the upstream collection alive for five
     * seconds after the last collector leaves.
     */
    val productList = _ttsProducts.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )
    /** The chosen clips, under the name that the Java toggle (ToggleTtsProductContinuation) reads. */
    @JvmField
    val ttsProductsState: MutableStateFlow<List<TtsProduct>> = _ttsProducts

    /** The chosen clips as the screen reads them ([productList]), over their [StateSource.source]. */
    @JvmField
    val stateFlow = StateSource(_ttsProducts)
    /**
     * Holds the pending debounced selection so that a newer selectCharacter call can cancel it.
     */
    var selectCharacterJob: Job? = null

    init {
        intent {
            LoadProfile(this@AlarmTtsViewModel)(this)
        }
        intent {
            LoadAlarm(this@AlarmTtsViewModel)(this)
        }
        selectedCharacterId?.let { characterId ->
            loadTtsProducts(characterId)
        }
        // Runs synchronously right after the load intent is launched, so the flow first shows
        // whatever selection the preference already held.
        syncTtsProducts()
        intent {
            RefreshAlarm(this@AlarmTtsViewModel)(this)
        }
        intent {
            RefreshTts(this@AlarmTtsViewModel)(this)
        }
    }

    /**
     * Only a successful result does anything; a failure leaves state and preference unchanged.
     * With no saved selection the first clip is saved and the flow synced, while an empty list
     * saves nothing and the flow keeps its value.
     */
    private fun loadTtsProducts(characterId: String) = intent {
        val result = charactersUseCase.getTtsProducts(characterId)
        if (result.isSuccess()) {
            val products = (result as ServiceResult.Success<List<TtsProduct>>).data
            if (ttsPreference.getSelectedAlarmTts() == null) {
                products.firstOrNull()?.let {
                    ttsPreference.saveSelectedTts(listOf(it))
                }
                syncTtsProducts()
            }
            reduce(StateUpdate(28, products, this@AlarmTtsViewModel))
        }
    }

    /** Fetches the current character's clips again (their owned flags change with a purchase). */
    fun reloadTtsProducts() {
        // Does nothing while no character has been chosen.
        selectedCharacterId?.let { loadTtsProducts(it) }
    }

    fun syncTtsProducts() {
        // A null saved selection, or null data in it, leaves the flow as it was rather than
        // emptying it.
        ttsPreference.getSelectedAlarmTts()?.data?.let { products ->
            _ttsProducts.update { products }
        }
    }

    /**
     * Example: picking A and then B within 300 ms cancels A's job, so only B's state update,
     * preference change and side effect happen.
     */
    fun selectCharacter(characterId: String, characterName: String, isEditMode: Boolean) {
        selectCharacterJob?.cancel()
        selectCharacterJob = intent {
            // short debounce; a newer selection cancels this job
            delay(300L)
            // This update happens even when the early return below is taken.
            reduce(StateUpdate(29, characterId, characterName))
            // Re-picking the current character outside edit mode stops here, keeping its selection.
            if (selectedCharacterId == characterId && !isEditMode) {
                return@intent
            }
            val alarmCacheEmpty = alarmRepository.alarmPreference.isAlarmCacheEmpty()
            // The saved selection is kept only in edit mode with a cached alarm; otherwise
            // clearing it makes loadTtsProducts save the new character's first clip.
            if (alarmCacheEmpty || !isEditMode) {
                ttsPreference.clearSelectedTts()
            }
            // loadTtsProducts launches its own intent, so selectedCharacterId below is set before
            // the clips arrive.
            loadTtsProducts(characterId)
            postSideEffect(CharacterSelected(characterId, characterName))
            selectedCharacterId = characterId
        }
    }
}
