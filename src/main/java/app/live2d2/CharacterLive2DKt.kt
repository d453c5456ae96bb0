/*
 * Renders a Live2D model loaded from a file path and shows a loading wheel until the native side
 * reports the model loaded. MotionCallback sets the shared isModelLoaded flag, and
 * TransformationLoader clears it whenever modelPath changes. The transformation comes from
 * resolveTransformation and is remembered per settings and state. While TTS plays in SCG mode, a
 * random non-ignored emotion has its motion started natively. The same emotion picks an audio URL,
 * and a LaunchedEffect keyed on that URL hands it to AudioUrlPlayback.
 */
package app.live2d2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.character.state.CharacterDisplayMode
import app.download.AudioPlayer
import app.ui2.TtsPlayerAction
import app.ui.gacha.StateHolderFactory
import app.ui.components.LoadingWheel
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.core.graphics.live2d.utils.LocalConstants
import com.prinovio.loki.domain.contents.model.EmotionAudioSet
import com.prinovio.loki.domain.contents.model.PositionSettings
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

@Composable
fun Live2DContent(
    modelPath: String?,
    settings: PositionSettings?,
    state: CharacterDisplayMode?,
    modifier: Modifier,
    emotions: List<String>? = emptyList(),
    emotionAudioSets: List<EmotionAudioSet>? = null,
    shouldPlayEmotion: Function0<Boolean>? = null,
    onEmotionFound: Function1<String?, Unit>? = null,
    onEmotionApplied: Function0<Unit>? = null,
    isTtsPlaying: Boolean = false,
    emotion: String
) {
    // Changing this value restarts the LaunchedEffect below, so each newly picked URL triggers
    // playback.
    val currentEmotionAudioUrl = remember { mutableStateOf<String?>(null) }
    val isModelLoaded = remember { mutableStateOf(false) }
    // Remembered so that the same player survives recomposition and the lifecycle effects act on
    // it.
    val audioPlayer = remember { AudioPlayer() }

    LaunchedEffect(currentEmotionAudioUrl.value) {
        AudioUrlPlayback(audioPlayer, currentEmotionAudioUrl, onEmotionFound).invoke(this)
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = TtsPlayerAction(audioPlayer, 7))
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = TtsPlayerAction(audioPlayer, 8))

    val transformationRef = Ref.ObjectRef<Live2DTransformation>()
    val transformation = remember(settings, state) {
        val transformation2 = resolveTransformation(state, settings)
        transformation2
    }
    transformationRef.element = transformation

    // Keyed on modelPath, so a new model clears the loaded flag and brings the loading wheel back.
    LaunchedEffect(modelPath) {
        TransformationLoader(transformationRef, state, settings, isModelLoaded).invoke(this)
    }

    // All four must hold: a decision function exists, there is at least one emotion, TTS is
    // playing and the mode is SCG.
    if (shouldPlayEmotion != null && !emotions.isNullOrEmpty() && isTtsPlaying && state == CharacterDisplayMode.SCG) {
        if (shouldPlayEmotion.invoke()) {
            // If every emotion is in the ignored set, the filtered list is empty and no emotion
            // is applied.
            val selectedEmotion = emotions.filter {
                // Example: with emotions ["Happy", "Idle"] and "idle" in the ignored set, only
                // "Happy" can be picked, and its audio set is looked up as "happy".
                !LocalConstants.INSTANCE.ignoredEmotionsOnCharacterTab.contains(it.lowercase(Locale.ROOT))
            }.randomOrNull()
            if (selectedEmotion != null) {
                // Becomes null when no audio set matches the lowercase emotion.
                currentEmotionAudioUrl.value =
                    emotionAudioSets?.firstOrNull { it.emotion == selectedEmotion.lowercase(Locale.ROOT) }?.audios
                        ?.random()?.audioUrl
                // A null model path is passed to the native call as an empty string.
                val target = modelPath ?: ""
                JniBridgeJava.nativeStartActionMotion(target, selectedEmotion)
                onEmotionApplied?.invoke()
            }
        }
    }
    if (modelPath != null) {
        val modelFile = File(modelPath)
        val transformation3 = transformationRef.element

        // Remembered without keys, so the callback keeps the emotion and flag from the first
        // composition.
        val motionCallback = remember { MotionCallback(emotion, isModelLoaded) }

        Live2D(
            modelFile,
            modifier.fillMaxSize(1.0f),
            { null },
            false,
            true,
            false,
            false,
            false,
            null,
            null,
            {},
            transformation3,
            {},
            motionCallback
        )
    }

    // Stays visible until MotionCallback.onModelLoaded sets the flag to true.
    if (!isModelLoaded.value) {
        Box(
            modifier = modifier.fillMaxSize(1.0f)
        ) {
            LoadingWheel()
        }
    }
}

/**
 * SCG mode always uses the default transformation. Otherwise a non-null settings.standard is
 * converted through StateHolderFactory, and a missing standard or missing settings falls back to
 * the default.
 */
fun resolveTransformation(state: CharacterDisplayMode?, settings: PositionSettings?): Live2DTransformation {
    if (state == CharacterDisplayMode.SCG) {
        return Live2DTransformation.default
    }
    if (settings != null) {
        val standard = settings.standard
        if (standard != null) {
            return StateHolderFactory.toTransformation(standard)
        }
    }
    return Live2DTransformation.default
}
