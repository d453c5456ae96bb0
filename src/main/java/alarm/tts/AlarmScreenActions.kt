package alarm.tts

import app.live2d.isAssetMissing
import app.live2d.resolveLive2DPath
import app.ui.navigation.NavigationEvent
import app.ui.navigation.PlayTts
import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.feature.core.preference.AlarmData
import dalvovik.DalvoVikScreenState
import kotlin.coroutines.Continuation
import org.orbitmvi.orbit.syntax.Syntax

// Intents of the alarm ring screen (AlarmTtsViewModel). Each takes the trailing continuation of
// the compiled form that its callers pass (always null); it is not used.

/** Unlocks the ring screen: the alarm has been dismissed. */
class UnlockScreenAction(
    private val viewModel: AlarmTtsViewModel,
    completion: Continuation<*>?,
) : suspend (Syntax<DalvoVikScreenState, NavigationEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<DalvoVikScreenState, NavigationEvent>) {
        syntax.reduce { state.copy(isLocked = false) }
    }
}

/** Puts the ringing alarm into the screen state, which the screen needs before it shows it. */
class ReadyWaiter(
    private val alarmData: AlarmData,
    completion: Continuation<*>?,
) : suspend (Syntax<DalvoVikScreenState, NavigationEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<DalvoVikScreenState, NavigationEvent>) {
        syntax.reduce { state.copy(alarmData = alarmData) }
    }
}

/**
 * Loads the character's default style: downloads its Live2D model when it is not on the device
 * yet, then puts the model path, its placement and the backgrounds into the screen state. When the
 * style cannot be fetched the state is left as it is.
 */
class Live2DAssetLoader(
    private val viewModel: AlarmTtsViewModel,
    private val characterId: String,
    completion: Continuation<*>?,
) : suspend (Syntax<DalvoVikScreenState, NavigationEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<DalvoVikScreenState, NavigationEvent>) {
        val result = viewModel.charactersUseCase.getCharacterDefaultStyle(characterId)
        if (!result.isSuccess()) {
            return
        }
        val style = (result as ServiceResult.Success).data as CharacterDefaultStyle
        val live2DAsset = style.live2DAsset
        val context = viewModel.getApplication<android.app.Application>()
        if (live2DAsset.isAssetMissing(context)) {
            viewModel.assetsUseCase.downloadAsset(live2DAsset.asset)
        }
        val live2dPath = live2DAsset.resolveLive2DPath(context)
        syntax.reduce {
            state.copy(
                live2dPath = live2dPath,
                positionSettings = live2DAsset.positionSettings,
                characterBackgroundUrl = style.backgroundUrl,
                characterBackgroundPreviewUrl = style.backgroundPreviewUrl,
            )
        }
    }
}

/** Plays [ttsProduct] on the ring screen: the screen's event handler plays it with the motion. */
class TtsPreviewCollector(
    private val ttsProduct: TtsProduct,
    completion: Continuation<*>?,
) : suspend (Syntax<DalvoVikScreenState, NavigationEvent>) -> Unit {
    override suspend fun invoke(syntax: Syntax<DalvoVikScreenState, NavigationEvent>) {
        syntax.postSideEffect(PlayTts(ttsProduct))
    }
}
