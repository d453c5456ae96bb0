/*
 * Draws a chat character inside a BoxWithConstraints and animates its box between a 132 dp rounded
 * bubble and the full available size when the display state switches to full screen. The layout
 * state picks the body: a loading indicator, the Live2D model with an optional avatar and two item
 * layers, or a plain avatar. In the model branch, remembered states tie the parts together. A
 * loaded flag drives the model's fade-in, a transformation state feeds a disposable callback and
 * the model's transform callback, and a pinch-zoom value is shared by the avatar and the zoom
 * updater given to the model. A ready flag is shared by a launched effect and the model.
 */
package app.chat.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.chat.action.ActionDispatcher
import app.chat.avatar.AvatarComposables
import app.chat.callback.DismissCallback
import app.chat.callback.DpStateReader
import app.ui.gacha.StateHolderFactory
import app.chat.config.ModelConfig
import app.chat.graphics.LayerAlphaBlock
import app.chat.overlay.LayoutCallback
import app.ui.compose.OverlayState
import app.chat.overlay.StateCallback
import app.avatar.state.ChatRoomDisplayState
import app.avatar.state.ContentState
import app.chat.state.DefaultMode
import app.avatar.state.FullScreenMode
import app.avatar.state.Live2dState
import app.avatar.state.LoadingState
import app.avatar.state.MediaState
import app.chat.state.NoneState
import app.chat.sticker.StickerSlot
import com.google.android.material.sidesheet.SideSheetHelper
import com.prinovio.loki.core.graphics.live2d.Live2DTransformationState
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.core.graphics.live2d.composable.animateLive2DTransformAsState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.FloatStateUpdater

/**
 * Invoked as the content of a BoxWithConstraints: the scope supplies maxWidth and maxHeight for
 * the full-screen size and align for centring each child.
 */
class Live2DCharacterContent(
    val state: ChatRoomDisplayState,
    val layout: Live2dState,
    val onCharacterClick: () -> Any?,
    val viewModel: ActionDispatcher,
    val characterName: String,
    val displayMode: MediaState,
    val visibilityFlag: ModelConfig,
    val onDismiss: () -> Any?,
    val characterItems: StickerSlot,
    val eventHandler: OverlayState,
    val footerItems: StickerSlot
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // If the caller has not already classified the scope (bits 1 to 3 clear), it is compared
        // with the last composition: 4 marks it changed and 2 unchanged. For example, changed = 0
        // with the same scope gives dirty = 2.
        val dirty =
            if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Nothing changed since the last composition
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(858192423)
            val stateChanged = composer.changed(state)
            var sizes = composer.rememberedValue()
            // Sizes are keyed only on state, not on the constraints, so a full-screen box keeps
            // the maxWidth and maxHeight seen when the state last changed.
            if (stateChanged || sizes === Composer.Empty) {
                // Target width, height and corner radius for the display state
                sizes = when (state) {
                    is FullScreenMode -> Triple(scope.maxWidth, scope.maxHeight, 0.dp)
                    // DefaultMode and every other non-full-screen state get the same 132 dp square
                    // with 52 dp corners.
                    DefaultMode -> Triple(132.dp, 132.dp, 52.dp)
                    else -> Triple(132.dp, 132.dp, 52.dp)
                }
                composer.updateRememberedValue(sizes)
            }
            val (width, height, cornerRadius) = sizes as Triple<Dp, Dp, Dp>
            composer.endReplaceGroup()
            // Each dimension animates from its previous target to the new one, so a switch to full
            // screen grows the box from 132 dp while the corner radius falls to 0.
            val cornerState = animateDpAsState(cornerRadius, null, "corner", composer, 384, 10)
            val widthState = animateDpAsState(width, null, "width", composer, 384, 10)
            val heightState = animateDpAsState(height, null, "height", composer, 384, 10)
            // Only LoadingState, ContentState and NoneState draw anything; any other layout value
            // leaves the box empty.
            when (val modelState = layout) {
                is LoadingState -> {
                    composer.startReplaceGroup(858210869)
                    SideSheetHelper.LoadingIndicator(0, 3, 0L, composer, null)
                    composer.endReplaceGroup()
                }
                is ContentState -> {
                    composer.startReplaceGroup(834976670)
                    // Follows the animated size, so the model and the avatar grow and shrink with
                    // the transition.
                    val animatedModifier = with(scope) {
                        Modifier.size(widthState.value, heightState.value)
                            .clip(RoundedCornerShape(cornerState.value))
                            .align(Alignment.Center)
                    }
                    // Takes the target size at once but the animated corner, so the item layers
                    // using it get their final bounds immediately while their clip rounds off
                    // gradually.
                    val targetModifier = with(scope) {
                        Modifier.size(width, height)
                            .clip(RoundedCornerShape(cornerState.value))
                            .align(Alignment.Center)
                    }
                    val path = modelState.path
                    val stableFlags = Live2DTransformation.`$stable`
                    val transformation = modelState.transformation
                    val transformationState: Live2DTransformationState =
                        animateLive2DTransformAsState(transformation, composer, stableFlags)

                    composer.startReplaceGroup(858234756)
                    val pathChanged = composer.changed(path)
                    var loaded = composer.rememberedValue()
                    // A new path resets the loaded flag to false, so each newly loaded model
                    // starts invisible and fades in again.
                    if (pathChanged || loaded === Composer.Empty) {
                        loaded = mutableStateOf(false)
                        composer.updateRememberedValue(loaded)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modelLoaded = loaded as MutableState<Boolean>
                    composer.endReplaceGroup()
                    val zIndexDefault = 0f
                    // Alpha animates toward 1 once modelLoaded turns true, and back toward 0 when
                    // the flag is reset.
                    val alphaState =
                        animateFloatAsState(if (modelLoaded.value) 1f else 0f, null, "", composer, 3072, 22)

                    composer.startReplaceGroup(858247875)
                    val transformationChanged = composer.changed(transformation)
                    var current = composer.rememberedValue()
                    // A new transformation from the layout replaces the remembered state, dropping
                    // any value later set on the previous one.
                    if (transformationChanged || current === Composer.Empty) {
                        current = mutableStateOf(transformation)
                        composer.updateRememberedValue(current)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val currentTransformation = current as MutableState<Live2DTransformation>
                    composer.endReplaceGroup()
                    // Wraps the current value in a state that always holds the latest
                    // composition's value, so the long-lived disposable callback below can read it
                    // without being recreated.
                    val latestTransformation = rememberUpdatedState(currentTransformation.value, composer)

                    composer.startReplaceGroup(858264150)
                    var zoom = composer.rememberedValue()
                    // Seeded once from the animated transformation's pinch zoom and never reset,
                    // even when the path or the transformation changes.
                    if (zoom === Composer.Empty) {
                        zoom = mutableFloatStateOf(transformationState.value.pinchZoom)
                        composer.updateRememberedValue(zoom)
                    }
                    val pinchZoom = zoom as MutableFloatState
                    composer.endReplaceGroup()

                    // The click callback is called on every composition, and its return value keys
                    // the effect; the effect restarts only when that value changes.
                    val effectKey = onCharacterClick()
                    composer.startReplaceGroup(858269033)
                    val pathEffectChanged = composer.changed(onCharacterClick) or composer.changed(path)
                    var pathEffect = composer.rememberedValue()
                    // The block is rebuilt when the callback or path changes, but LaunchedEffect
                    // keeps the block it started with until effectKey changes, so a new path alone
                    // does not start a new run.
                    if (pathEffectChanged || pathEffect === Composer.Empty) {
                        pathEffect = PathChangedEffect(onCharacterClick, path, null)
                        composer.updateRememberedValue(pathEffect)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(effectKey, pathEffect as suspend CoroutineScope.() -> Unit, composer)

                    composer.startReplaceGroup(858284893)
                    val dispatcher = viewModel
                    val disposableChanged = composer.changed(dispatcher) or composer.changed(latestTransformation)
                    var disposable = composer.rememberedValue()
                    if (disposableChanged || disposable === Composer.Empty) {
                        disposable = StateCallback(8, dispatcher, latestTransformation)
                        composer.updateRememberedValue(disposable)
                    }
                    composer.endReplaceGroup()
                    // Keyed on the constant true, so the effect starts once when this branch
                    // enters composition and is disposed when it leaves. Remembered instances
                    // created later are not run, so it sees newer transformations only through
                    // latestTransformation.
                    @Suppress("UNCHECKED_CAST")
                    DisposableEffect(
                        true,
                        disposable as DisposableEffectScope.() -> DisposableEffectResult,
                        composer
                    )

                    composer.startReplaceGroup(858289963)
                    // The avatar is drawn only when the state asks for it, with the same animated
                    // bounds as the model and the current pinch zoom.
                    if (state.showsAvatar) {
                        val zoomValue = pinchZoom.floatValue
                        composer.startReplaceGroup(858298087)
                        val cornerChanged = composer.changed(cornerState)
                        var cornerReader = composer.rememberedValue()
                        if (cornerChanged || cornerReader === Composer.Empty) {
                            cornerReader = DpStateReader(cornerState, 6)
                            composer.updateRememberedValue(cornerReader)
                        }
                        composer.endReplaceGroup()
                        @Suppress("UNCHECKED_CAST")
                        AvatarComposables.Avatar(
                            state,
                            characterName,
                            zoomValue,
                            cornerReader as () -> Any?,
                            animatedModifier,
                            composer,
                            0
                        )
                    }
                    composer.endReplaceGroup()

                    // Character items sit at zIndex 2 above the model, except in SCG mode where
                    // they share level 0 with it. At equal zIndex later children draw on top, so
                    // there the model, placed after them, covers them.
                    StateHolderFactory.ItemLayer(
                        0,
                        SlotItemsContent(characterItems, 0),
                        composer,
                        targetModifier.zIndex(if (displayMode != MediaState.SCG) 2f else zIndexDefault)
                    )

                    composer.startReplaceGroup(858313896)
                    val readyKeyChanged = composer.changed(state)
                    var ready = composer.rememberedValue()
                    // Any new state resets the ready flag, which ModelStateEffect receives and the
                    // model reads as isReady.
                    if (readyKeyChanged || ready === Composer.Empty) {
                        ready = mutableStateOf(false)
                        composer.updateRememberedValue(ready)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modelReady = ready as MutableState<Boolean>
                    composer.endReplaceGroup()

                    val stateKey = state.stateKey
                    composer.startReplaceGroup(858318329)
                    val stateEffectChanged = composer.changed(state) or composer.changed(dispatcher) or
                        composer.changed(currentTransformation) or composer.changed(modelReady)
                    var stateEffect = composer.rememberedValue()
                    if (stateEffectChanged || stateEffect === Composer.Empty) {
                        stateEffect = ModelStateEffect(state, dispatcher, currentTransformation, modelReady, null)
                        composer.updateRememberedValue(stateEffect)
                    }
                    composer.endReplaceGroup()
                    // Restarts only when stateKey changes; a block rebuilt for a new state,
                    // dispatcher or transformation is not run until then.
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(stateKey, stateEffect as suspend CoroutineScope.() -> Unit, composer)

                    val file = File(path)
                    composer.startReplaceGroup(858340034)
                    val alphaChanged = composer.changed(alphaState)
                    var alphaBlock = composer.rememberedValue()
                    if (alphaChanged || alphaBlock === Composer.Empty) {
                        alphaBlock = LayerAlphaBlock(alphaState, 6)
                        composer.updateRememberedValue(alphaBlock)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    val live2DModifier = animatedModifier.graphicsLayer(alphaBlock as GraphicsLayerScope.() -> Unit)
                    val interactive = state.isInteractive
                    // visibilityFlag.get() must return a Boolean or the cast throws; true means
                    // the model is shown.
                    val hidden = !(visibilityFlag.get() as Boolean)

                    composer.startReplaceGroup(858350833)
                    var zoomUpdater = composer.rememberedValue()
                    // Remembered without keys, so the updater stays tied to the single pinchZoom
                    // state for the life of this branch.
                    if (zoomUpdater === Composer.Empty) {
                        zoomUpdater = FloatStateUpdater(pinchZoom, 2)
                        composer.updateRememberedValue(zoomUpdater)
                    }
                    composer.endReplaceGroup()

                    val isReady = modelReady.value
                    // Built fresh on every composition from the loaded flag and the overlay state;
                    // unlike the callbacks around it, it is not remembered.
                    val loadedListener = ModelLoadedListener(modelLoaded, eventHandler)

                    composer.startReplaceGroup(858328519)
                    val layoutChanged = composer.changed(modelState)
                    val modelName = modelState.modelName
                    val clickChanged = layoutChanged or composer.changed(modelName)
                    var clickCallback = composer.rememberedValue()
                    // Rebuilt when the layout object or its model name changes.
                    if (clickChanged || clickCallback === Composer.Empty) {
                        clickCallback = LayoutCallback(16, modelState, modelName)
                        composer.updateRememberedValue(clickCallback)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(858335131)
                    val dismiss = onDismiss
                    val dismissChanged = composer.changed(dismiss)
                    var dismissCallback = composer.rememberedValue()
                    if (dismissChanged || dismissCallback === Composer.Empty) {
                        dismissCallback = DismissCallback(2, dismiss)
                        composer.updateRememberedValue(dismissCallback)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(858360918)
                    // Rebuilt when the state or the remembered transformation state object
                    // changes.
                    val transformCallbackChanged = composer.changed(state) or composer.changed(currentTransformation)
                    var transformCallback = composer.rememberedValue()
                    if (transformCallbackChanged || transformCallback === Composer.Empty) {
                        transformCallback = StateCallback(9, state, currentTransformation)
                        composer.updateRememberedValue(transformCallback)
                    }
                    composer.endReplaceGroup()

                    // Receives the alpha-faded animated modifier and the layout's own
                    // transformation directly, while currentTransformation reaches it only through
                    // transformCallback.
                    @Suppress("UNCHECKED_CAST")
                    Live2D(
                        file,
                        live2DModifier,
                        clickCallback as () -> Any?,
                        interactive,
                        true,
                        hidden,
                        isReady,
                        false,
                        null,
                        dismissCallback as (Any?) -> Any?,
                        zoomUpdater as (Any?) -> Any?,
                        modelState.transformation,
                        transformCallback as (Any?) -> Any?,
                        loadedListener,
                        composer,
                        24584,
                        stableFlags shl 3 or 6,
                        384
                    )
                    // Footer items use zIndex 3, above both the model and the character items in
                    // every display mode.
                    StateHolderFactory.ItemLayer(
                        0,
                        SlotItemsContent(footerItems, 1),
                        composer,
                        targetModifier.zIndex(3f)
                    )
                    composer.endReplaceGroup()
                }
                NoneState -> {
                    composer.startReplaceGroup(858397685)
                    composer.startReplaceGroup(858403458)
                    // Keyed on the corner's float value. The provider returns the target radius,
                    // not the animated one, so this branch does not follow the corner animation.
                    val cornerChanged = composer.changed(cornerRadius.value)
                    var cornerProvider = composer.rememberedValue()
                    if (cornerChanged || cornerProvider === Composer.Empty) {
                        cornerProvider = { cornerRadius }
                        composer.updateRememberedValue(cornerProvider)
                    }
                    composer.endReplaceGroup()
                    // Only centred, with no size or clip, so the avatar sizes itself; its zoom is
                    // fixed at 1.
                    val modifier = with(scope) { Modifier.align(Alignment.Center) }
                    @Suppress("UNCHECKED_CAST")
                    AvatarComposables.Avatar(
                        state,
                        characterName,
                        1f,
                        cornerProvider as () -> Any?,
                        modifier,
                        composer,
                        384
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
