/*
 * Fetches a character's alarm TTS clip at most once and publishes it as a greeting message for the
 * screen. fetchAlarmTts needs alarmTtsId set first. It asks the characters use case for the clip;
 * on success it marks arrival in AlarmPreference and stores the audio URI and emotion in _uiState,
 * which ttsState shares with collectors. A failed request is retried after 500 ms, limited by
 * retryCount.
 */
package alarm.tts

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container as StateHolderImpl
import org.orbitmvi.orbit.ContainerHost as StateProvider
import org.orbitmvi.orbit.viewmodel.container as createStateHolder
import app.ui.navigation.NavigationEvent
import app.viewmodel.ApplicationScreenViewModel
import chat.greeting.GreetingMessage
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.AlarmTts
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.feature.core.preference.AlarmPreference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import dalvovik.DalvoVikScreenState

class AlarmTtsViewModel(
    application: Application,
    val charactersUseCase: CharactersUseCaseImpl,
    val assetsUseCase: AssetsUseCaseImpl,
    private val chatRoomUseCase: ChatRoomUseCase,
    @JvmField val alarmPreference: AlarmPreference
) : ApplicationScreenViewModel(application), StateProvider<DalvoVikScreenState, NavigationEvent> {

    override val container: StateHolderImpl<DalvoVikScreenState, NavigationEvent> = createStateHolder(
        DalvoVikScreenState(true, null, null, null, null, null)
    )

    /**
     * While this is null, fetchAlarmTts does nothing.
     */
    var alarmTtsId: String? = null

    /**
     * Counts failures over all calls and is never reset here; once it reaches 5, fetchAlarmTts
     * requests nothing more.
     */
    var retryCount = 0

    private val _uiState = MutableStateFlow<GreetingMessage?>(null)
    /** The same flow, for the intents of this package written in Java (ClearStateAction). */
    @JvmField internal val mutableUiState = _uiState
    /**
     * Starts as null and keeps its upstream subscription for 5 seconds after the last collector
     * leaves.
     */
    internal val ttsState = _uiState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    suspend fun fetchAlarmTts() {
        // Example with every request failing: retryCount goes from 0 to 5 over five requests, then
        // the next recursive call returns at once.
        if (!alarmPreference.isAlarmTtsArrived() && retryCount < 5) {
            alarmTtsId?.let { id ->
                val result = charactersUseCase.getCharacterAlarmTts(id)
                if (result.isSuccess()) {
                    val alarmTts: AlarmTts = (result as ServiceResult.Success).data

                    // The flag is set before publishing, so any later call skips the request.
                    alarmPreference.setAlarmTtsArrived(true)

                    _uiState.update {
                        GreetingMessage(
                            Uri.parse(alarmTts.ttsAudio.mediumUrl),
                            alarmTts.emotion
                        )
                    }
                }
                // 실패 시 500ms 후 다시 요청
                if (result is ServiceResult.Failure) {
                    // Each retry is a recursive suspend call, so the depth stays within the retry
                    // limit.
                    retryCount++
                    delay(500)
                    fetchAlarmTts()
                }
            }
        }
    }
}
