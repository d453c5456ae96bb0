/*
 * Shows a Live2D model in Compose. It unpacks a zipped model next to its archive, starts the
 * native model on a dispatcher chosen by path, and then starts a TextureView once loading has
 * finished. Zoom, center and pan live in remembered float states. They are pushed to the native
 * bridge whenever the caller's transformation or a gesture changes them, and are reported back
 * through the callbacks. The loading effect sets nativeReady; the AndroidView update then starts
 * the view and sets started, which gates emotion motions and the frame limit. Leaving composition,
 * or moving to another path, resets both flags and finishes the GL worker.
 */
package com.prinovio.loki.core.graphics.live2d.composable

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.Live2DDispatcherProvider
import com.prinovio.loki.core.graphics.live2d.Live2DTextureView
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import com.prinovio.loki.core.graphics.live2d.unzipInplace
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * @param currentEmotion Provider of the latest emotion used for Live2D motion/expression.
 * @param frameLimitEnabled If true, activate the view's frame limit; if false, deactivate it.
 * @param loadTrigger Gate that must be true to begin loading the model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Live2D(
  file: File,
  modifier: Modifier = Modifier,
  currentEmotion: () -> String? = { null },
  enableGestures: Boolean = true,
  passThrough: Boolean = false,
  enableTouchEndMotion: Boolean = true,
  frameLimitEnabled: Boolean = true,
  loadTrigger: Boolean = true,
  onTap: ((String) -> Unit)? = null,
  onTapEvent: ((Offset) -> Unit)? = null,
  appliedLive2DTransformation: (Live2DTransformation) -> Unit = {},
  transformation: Live2DTransformation = Live2DTransformation(),
  onGestureEnd: (Live2DTransformation) -> Unit = {},
  nativeCallback: NativeCallback? = null,
) {
  // Path of the unpacked model: the archive path without its .zip suffix.
  val path =
    remember(file.absolutePath) {
      // A path without a .zip suffix is kept unchanged: "/m/model.zip" becomes "/m/model", and
      // "/m/model" stays "/m/model".
      file.absolutePath.removeSuffix(".zip")
    }
  // Set to true only in the AndroidView update, right after view.start(). Until then, emotion
  // motions are skipped and the frame limit is not touched.
  var started = remember { mutableStateOf(false) }
  // Set to true only after the native start and the first transformation push. The AndroidView
  // update waits on it before starting the view.
  var nativeReady = remember { mutableStateOf(false) }
  // This remember has no key, so it only seeds the first value. Later changes arrive through the
  // effect below. Clamping turns 5f into 4.0f and 0.5f into 0.8f.
  var pinchZoom = remember { mutableFloatStateOf(transformation.pinchZoom.coerceIn(MINIMUM_SCALE, MAXIMUM_SCALE)) }
  // The center states are keyed on transformation, so they are rebuilt for each new value. The pan
  // and zoom states are not rebuilt.
  var centerX = remember(transformation) { mutableFloatStateOf(transformation.centerX) }
  var centerY = remember(transformation) { mutableFloatStateOf(transformation.centerY) }
  var panTranslationX = remember { mutableFloatStateOf(transformation.panTranslationX) }
  var panTranslationY = remember { mutableFloatStateOf(transformation.panTranslationY) }
  // The first emotion waits 700 ms. The effect then sets this to 0, so later emotions start at
  // once.
  var initialEmotionDelay = remember { mutableLongStateOf(700L) }
  // rememberUpdatedState lets the long-lived effects and pointer handlers call the newest lambdas
  // without restarting.
  val rememberOnGestureEnd = rememberUpdatedState(onGestureEnd)
  val rememberOnTap = rememberUpdatedState(onTap)
  val rememberOnTapEvent = rememberUpdatedState(onTapEvent)
  val rememberAppliedLive2dTransformation = rememberUpdatedState(appliedLive2DTransformation)
  val rememberEmotion = rememberUpdatedState(currentEmotion)
  // Holds the worker control of the started view so that disposal can finish it. Keying on path
  // drops it for a new model.
  var glWorkerControl = remember(path) { mutableStateOf<Live2DTextureView.GLWorkerControl?>(null) }

  // Keep internal transformation state in sync with external changes.
  LaunchedEffect(transformation, started.value) {
    // Runs again when started turns true, so the current state is pushed to native once the view
    // is running.
    pinchZoom.floatValue = transformation.pinchZoom.coerceIn(MINIMUM_SCALE, MAXIMUM_SCALE)
    centerX.floatValue = transformation.centerX
    centerY.floatValue = transformation.centerY
    panTranslationX.floatValue = transformation.panTranslationX
    panTranslationY.floatValue = transformation.panTranslationY

    // The X center and the Y pan are negated here. The load effect and the gesture handler use the
    // same signs, so all three push sites stay consistent.
    JniBridgeJava.nativePinchZoom(
      path,
      -centerX.floatValue,
      centerY.floatValue,
      pinchZoom.floatValue,
    )
    JniBridgeJava.nativeTranslateRelative(
      path,
      panTranslationX.floatValue,
      -panTranslationY.floatValue,
    )
    rememberAppliedLive2dTransformation.value.invoke(
      Live2DTransformation(
        pinchZoom = pinchZoom.floatValue,
        centerX = centerX.floatValue,
        centerY = centerY.floatValue,
        panTranslationX = panTranslationX.floatValue,
        panTranslationY = panTranslationY.floatValue,
      ),
    )
  }

  // The emotion's current value is a key. A new emotion restarts the effect and cancels any
  // pending delay.
  LaunchedEffect(path, rememberEmotion.value.invoke(), started.value) {
    rememberEmotion.value.invoke()?.let { emotion ->
      delay(initialEmotionDelay.longValue)
      // If the view has not started when the delay ends, the motion is skipped. The reset below
      // still runs, so when started flips and the effect reruns, the motion plays with no delay.
      if (started.value) {
        JniBridgeJava.nativeStartActionMotion(path, emotion)
      }
      if (initialEmotionDelay.longValue > 0L) {
        initialEmotionDelay.longValue = 0L
      }
    }
  }

  // Runs when the path changes or the composable leaves composition.
  DisposableEffect(path) {
    onDispose {
      // Resetting both flags makes the view for a new path wait for its own load.
      started.value = false
      nativeReady.value = false
      // Shut down the GL worker of the view
      glWorkerControl.value?.finish()
      glWorkerControl.value = null
    }
  }

  LaunchedEffect(path, loadTrigger) {
    // Returning early leaves nativeReady false, so the view is never started until the file exists
    // and the trigger is true.
    if (!file.exists() || !loadTrigger) {
      return@LaunchedEffect
    }
    withContext(Live2DDispatcherProvider.get(path)) {
      // Unzips only when the unpacked folder is missing and the extension is zip, matched
      // case-insensitively.
      if (!File(path).exists() && file.extension.lowercase() == "zip") {
        file.unzipInplace()
      }
      JniBridgeJava.nativeOnStart(path, false)
    }
    // The callback is registered only after the native start has finished on the dispatcher.
    nativeCallback?.let { JniBridgeJava.registerNativeCallback(path, it) }
    JniBridgeJava.nativePinchZoom(path, -centerX.floatValue, centerY.floatValue, pinchZoom.floatValue)
    JniBridgeJava.nativeTranslateRelative(
      path,
      panTranslationX.floatValue,
      -panTranslationY.floatValue,
    )
    rememberAppliedLive2dTransformation.value.invoke(
      Live2DTransformation(
        pinchZoom = pinchZoom.floatValue,
        centerX = centerX.floatValue,
        centerY = centerY.floatValue,
        panTranslationX = panTranslationX.floatValue,
        panTranslationY = panTranslationY.floatValue,
      ),
    )
    // Set last, after the first transformation push. The resulting recomposition lets the update
    // block start the view.
    nativeReady.value = true
  }

  val baseModifier =
    if (!passThrough) {
      if (!enableGestures) {
        // Forward raw touch events to the native renderer.
        modifier.pointerInteropFilter { event ->
          when (event.action) {
            MotionEvent.ACTION_DOWN -> {
              JniBridgeJava.nativeOnTouchesBegan(path, event.x, event.y)
              true
            }
            MotionEvent.ACTION_UP -> {
              JniBridgeJava.nativeOnTouchesEnded(path, event.x, event.y, enableTouchEndMotion)
              // Fires on every ACTION_UP, including after a drag, and passes the model path.
              rememberOnTap.value?.invoke(path)
              true
            }
            MotionEvent.ACTION_MOVE -> {
              JniBridgeJava.nativeOnTouchesMoved(path, event.x, event.y)
              true
            }
            else -> false
          }
        }
      } else {
        modifier
          .pointerInput(path, enableTouchEndMotion) {
            detectTapGestures(
              onPress = { offset ->
                rememberOnTapEvent.value?.invoke(offset)
                JniBridgeJava.nativeOnTouchesBegan(path, offset.x, offset.y)
              },
              onTap = { offset ->
                JniBridgeJava.nativeOnTouchesEnded(path, offset.x, offset.y, enableTouchEndMotion)
                rememberOnTap.value?.invoke(path)
              },
            )
          }
          .pointerInput(path) {
            // A zoom factor of exactly 1 is treated as a pure pan. Any other factor also updates
            // the zoom and the center.
            detectTransformGesturesAndEnd(
              onGesture = { centroid, pan, zoom, _ ->
                if (zoom == 1.0f) {
                  // Pan only
                  panTranslationX.floatValue =
                    pan.x / (pinchZoom.floatValue / 2f) / size.width / 2f + panTranslationX.floatValue
                  panTranslationY.floatValue =
                    pan.y / (pinchZoom.floatValue / 2f) / size.height + panTranslationY.floatValue
                  JniBridgeJava.nativeTranslateRelative(
                    path,
                    panTranslationX.floatValue,
                    -panTranslationY.floatValue,
                  )
                } else {
                  // Scales the current zoom by the gesture factor and then clamps it: 2 × 1.5
                  // gives 3, and 3 × 2 is clamped to 4.
                  pinchZoom.floatValue = (pinchZoom.floatValue * zoom).coerceIn(MINIMUM_SCALE, MAXIMUM_SCALE)
                  // The center is rebuilt from the centroid each step. A centroid at x 500 with
                  // zoom 2 and width 1000 gives 500.5 / 2 / 2 / 1000 ≈ 0.125.
                  centerX.floatValue = (centroid.x + 0.5f) / pinchZoom.floatValue / 2f / size.width
                  centerY.floatValue = centroid.y / pinchZoom.floatValue / 2f / size.height
                  panTranslationX.floatValue =
                    pan.x / (pinchZoom.floatValue / 2f) / size.width / 2f + panTranslationX.floatValue
                  panTranslationY.floatValue =
                    pan.y / (pinchZoom.floatValue / 2f) / size.height + panTranslationY.floatValue
                  JniBridgeJava.nativePinchZoom(path, -centerX.floatValue, centerY.floatValue, pinchZoom.floatValue)
                  JniBridgeJava.nativeTranslateRelative(
                    path,
                    panTranslationX.floatValue,
                    -panTranslationY.floatValue,
                  )
                }
                rememberAppliedLive2dTransformation.value.invoke(
                  Live2DTransformation(
                    pinchZoom = pinchZoom.floatValue,
                    centerX = centerX.floatValue,
                    centerY = centerY.floatValue,
                    panTranslationX = panTranslationX.floatValue,
                    panTranslationY = panTranslationY.floatValue,
                  ),
                )
              },
              onGestureEnd = {
                JniBridgeJava.nativeOnTouchesEnded(path, 0f, 0f, false)
                rememberOnGestureEnd.value.invoke(
                  Live2DTransformation(
                    pinchZoom = pinchZoom.floatValue,
                    centerX = centerX.floatValue,
                    centerY = centerY.floatValue,
                    panTranslationX = panTranslationX.floatValue,
                    panTranslationY = panTranslationY.floatValue,
                  ),
                )
              },
            )
          }
      }
    } else {
      // With passThrough, no handlers are attached, so this composable does not handle touches.
      modifier
    }

  // A new path gets a view of its own; the old view's worker ends with its surface.
  key(path) {
    // The factory runs once per key. The update reruns when nativeReady, started or
    // frameLimitEnabled changes.
    AndroidView(
      factory = { ctx -> createLive2DTextureView(ctx, path) },
      modifier = baseModifier,
      update = { view ->
        if (nativeReady.value && !started.value) {
          // The view is started only once, and its worker control is stored so that disposal can
          // finish it.
          view.start()
          glWorkerControl.value = view.glWorkerControl()
          started.value = true
        }
        if (started.value) {
          // This is applied on every update while the view is started, so toggling
          // frameLimitEnabled takes effect at once.
          if (frameLimitEnabled) {
            view.activateFrameLimit()
          } else {
            view.deactivateFrameLimit()
          }
        }
      },
    )
  }
}

@Composable
fun Live2DFromAsset(
  assetFileName: String,
  modifier: Modifier = Modifier,
  currentEmotion: () -> String? = { null },
  enableGestures: Boolean = true,
  enableTouchEndMotion: Boolean = true,
  frameLimitEnabled: Boolean = true,
  loadTrigger: Boolean = true,
  onTap: ((String) -> Unit)? = null,
  onTapEvent: ((Offset) -> Unit)? = null,
  appliedLive2DTransformation: (Live2DTransformation) -> Unit = {},
  transformation: Live2DTransformation = Live2DTransformation(),
  onGestureEnd: (Live2DTransformation) -> Unit = {},
  nativeCallback: NativeCallback? = null,
) {
  val context = LocalContext.current
  val file =
    remember(assetFileName) {
      // Copies the asset again for each new name, overwriting any cached file with the same name.
      context.getFileFromAssets(assetFileName)
    }
  Live2D(
    file = file,
    modifier = modifier,
    currentEmotion = currentEmotion,
    enableGestures = enableGestures,
    enableTouchEndMotion = enableTouchEndMotion,
    frameLimitEnabled = frameLimitEnabled,
    loadTrigger = loadTrigger,
    onTap = onTap,
    onTapEvent = onTapEvent,
    appliedLive2DTransformation = appliedLive2DTransformation,
    transformation = transformation,
    onGestureEnd = onGestureEnd,
    nativeCallback = nativeCallback,
  )
}

/**
 * Create the Live2D TextureView that drives the actual rendering.
 */
internal fun createLive2DTextureView(
  context: android.content.Context,
  path: String,
): Live2DTextureView =
  Live2DTextureView(context).apply {
    this.path = path
    // A non-opaque view lets the content behind it show through the model's transparent pixels.
    isOpaque = false
  }

fun Context.getFileFromAssets(fileName: String): File {
  // The target file sits directly under cacheDir with the asset's name and is overwritten on each
  // call.
  val tempFile = File(cacheDir, fileName)
  assets.open(fileName).use { input ->
    tempFile.outputStream().use { output ->
      input.copyTo(output)
    }
  }
  return tempFile
}

/**
 * Limits for the pinch zoom. They are also the input range of the background mapping below.
 */
private const val MINIMUM_SCALE = 0.8f
private const val MAXIMUM_SCALE = 4.0f
private const val MINIMUM_BACKGROUND_SCALE = 1.0f
private const val MAXIMUM_BACKGROUND_SCALE = 2.0f

/**
 * Maps the zoom range linearly onto 1.0 to 2.0. A zoom of 0.8 gives 1.0 and 4.0 gives 2.0. A zoom
 * of 2.4 normalizes to 0.5, giving 1.5. Values outside the range are clamped first.
 */
fun Float.mapToLive2DBackgroundScale(): Float {
  val clampedScale = coerceIn(MINIMUM_SCALE, MAXIMUM_SCALE)
  val normalized = (clampedScale - MINIMUM_SCALE) / (MAXIMUM_SCALE - MINIMUM_SCALE)
  return MINIMUM_BACKGROUND_SCALE +
    normalized * (MAXIMUM_BACKGROUND_SCALE - MINIMUM_BACKGROUND_SCALE)
}
