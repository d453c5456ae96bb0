/*
 * Holds the alarm TTS screen's use cases, preferences and Orbit state container, and is the shared
 * entry point that the collectors and lambdas in this package use to start work. Each of them
 * calls launchTask, which hands a suspend block to launchIntent as an Orbit intent. Screen state
 * starts with every flag false and every optional field empty, and changes only through those
 * intents.
 */
package app.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.ApplicationScreenViewModel
import app.alarm.AlarmController as ComponentFactoryApi
import org.orbitmvi.orbit.Container as StateHolder
import org.orbitmvi.orbit.ContainerHost as StateProvider
import org.orbitmvi.orbit.Container as StateHolderImpl
import app.ui.gacha.StateHolderFactory
import alarm.preview.AlarmPreviewScreenState
import app.intent.IntentScope
import app.mvi.launchIntent
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.AlarmsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.BottomModalsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.AppPreference
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import com.prinovio.loki.feature.core.preference.TtsPreference
import kotlinx.coroutines.Job

class AlarmTtsViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val charactersUseCase: CharactersUseCaseImpl,
    val assetsUseCase: AssetsUseCaseImpl,
    val meUseCase: MeUseCaseImpl,
    val alarmsUseCase: AlarmsUseCaseImpl,
    val bottomModalsUseCase: BottomModalsUseCaseImpl,
    val componentFactory: ComponentFactoryApi,
    val appPreference: AppPreference,
    val alarmPreference: AlarmPreference,
    val ttsPreference: TtsPreference
) : ApplicationScreenViewModel(application), StateProvider<AlarmPreviewScreenState, Any> {

    /**
     * Read by the kind 0 action, which compares it with the stored TTS selection; null means the
     * stored selection is only cleared.
     */
    var selectedAlarm: SelectedAlarmTts? = null
    val stateHolder: StateHolderImpl<AlarmPreviewScreenState, Any>
    init {
        // Runs before characterId and characterName are initialised, so the factory receives this
        // without them and must not read them during creation.
        stateHolder = StateHolderFactory.create(
            this,
            AlarmPreviewScreenState(
                false, false, false, false, false, false, false, null, null, null, emptyList(), null, null, null,
                null, null, null, null
            )
        )
    }
    /**
     * Orbit reads state through this property, so it must return the same holder that the init
     * block built.
     */
    override val container: StateHolder<AlarmPreviewScreenState, Any> get() = stateHolder
    @JvmField
    var characterId = savedStateHandle.get<String>("characterIdArg")!!
    @JvmField
    var characterName = ""

    // The use cases under the short names that the screen's helpers use.
    val me: MeUseCaseImpl get() = meUseCase
    val characters: CharactersUseCaseImpl get() = charactersUseCase
    val alarms: AlarmsUseCaseImpl get() = alarmsUseCase
    val bottomModals: BottomModalsUseCaseImpl get() = bottomModalsUseCase

    /**
     * Loads the given id but leaves the characterId field unchanged.
     */
    fun loadCharacter(characterId: String): Job = launchTask(true, StateEmitter(this, characterId))

    /**
     * The registerIdling flag is passed through unchanged to launchIntent.
     */
    fun launchTask(registerIdling: Boolean, block: suspend (IntentScope) -> Unit): Job =
        launchIntent(registerIdling, block)
}
