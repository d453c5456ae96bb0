package app.chat.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.avatar.state.ChatRoomDisplayState
import app.sticker.StickerSlot
import com.prinovio.loki.core.graphics.live2d.Live2DTransformationState
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation
import U.callComposable

/*
 * The pieces that the Live2D stage's content (Live2DCharacterContent, decompiled Compose output)
 * calls: its effects, its item layers, and Compose's and the Live2D view's composables as it calls
 * them, with an explicit composer.
 */

/** The lip sync of the model at [path] while the character speaks ([isSpeaking]): LipSyncUpdater. */
class PathChangedEffect(
    private val isSpeaking: () -> Any?,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LipSyncUpdater({ isSpeaking() as Boolean }, path).run()
}

/** The model's transformation applied, then the stage marked ready: ModelTransformSync. */
class ModelStateEffect(
    private val viewMode: ChatRoomDisplayState,
    private val dispatcher: app.ui2.ActionDispatcher,
    private val transformation: MutableState<Live2DTransformation>,
    private val ready: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ModelTransformSync(viewMode, dispatcher, transformation, ready).run()
}

/** The model's load told to the stage (Live2DModelCallback: ready, then its calm motion). */
typealias ModelLoadedListener = Live2DModelCallback

/** The stickers of one layer ([slot]; [layer] 0 behind the model, 1 in front) over the whole stage. */
class SlotItemsContent(private val slot: StickerSlot, @Suppress("UNUSED_PARAMETER") layer: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            StickerImages(slot, maxWidth.value, maxHeight.value)
        }
    }
}

/** The character's still avatar shows where the display state draws no Live2D model. */
val ChatRoomDisplayState.showsAvatar: Boolean get() = !isLive2d

/** What the stage's transformation effect restarts on: the display state's name. */
val ChatRoomDisplayState.stateKey: Any get() = displayName

/** The model takes gestures (pinch, drag) only full screen. */
val ChatRoomDisplayState.isInteractive: Boolean get() = isFullScreen

/** The Compose compiler's stability flags of Live2DTransformation (a data class of floats: stable, 0). */
val Live2DTransformation.Companion.`$stable`: Int get() = 0

fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Dp> =
    callComposable(composer) { androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec ?: spring(), label) }

fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
    callComposable(composer) { androidx.compose.animation.core.animateFloatAsState(targetValue, animationSpec ?: spring(), label = label) }

fun <T> rememberUpdatedState(newValue: T, composer: Composer): State<T> =
    callComposable(composer) { androidx.compose.runtime.rememberUpdatedState(newValue) }

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
    callComposable(composer) { androidx.compose.runtime.LaunchedEffect(key1, block) }

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
    callComposable(composer) { androidx.compose.runtime.DisposableEffect(key1, effect) }

fun animateLive2DTransformAsState(target: Live2DTransformation, composer: Composer, changed: Int): Live2DTransformationState =
    callComposable(composer) { com.prinovio.loki.core.graphics.live2d.composable.animateLive2DTransformAsState(target) }

/**
 * The Live2D view (com.prinovio.loki.core.graphics.live2d.composable.Live2D) as the stage's
 * content calls it: the model at [file], hidden (transparent) while [hidden], loading once [ready];
 * [currentEmotion] reads the emotion to show, a tap hands on to [onTapEvent], each applied
 * transformation to [appliedTransformation] and a gesture's end to [onGestureEnd]. [passThrough] is
 * taken as the content passes it: the model takes its own touches here.
 */
fun Live2D(
    file: File,
    modifier: Modifier,
    currentEmotion: () -> Any?,
    enableGestures: Boolean,
    passThrough: Boolean,
    hidden: Boolean,
    ready: Boolean,
    enableTouchEndMotion: Boolean,
    onTap: ((String) -> Unit)?,
    onTapEvent: (Any?) -> Any?,
    appliedTransformation: (Any?) -> Any?,
    transformation: Live2DTransformation,
    onGestureEnd: (Any?) -> Any?,
    nativeCallback: NativeCallback?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = callComposable(composer) {
    com.prinovio.loki.core.graphics.live2d.composable.Live2D(
        file = file,
        modifier = if (hidden) modifier.alpha(0f) else modifier,
        currentEmotion = { currentEmotion() as String? },
        enableGestures = enableGestures,
        passThrough = false,
        enableTouchEndMotion = enableTouchEndMotion,
        loadTrigger = ready,
        onTap = onTap,
        onTapEvent = { onTapEvent(it) },
        appliedLive2DTransformation = { appliedTransformation(it) },
        transformation = transformation,
        onGestureEnd = { onGestureEnd(it) },
        nativeCallback = nativeCallback,
    )
}
