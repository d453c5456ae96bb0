/*
 * Installs tap handling on a pointer input scope: each tap goes to a CallbackDispatcher built from
 * the image, share, color, layer, scroll, context and name arguments.
 */
package app.alarm2

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import image.ImageCallback
import result.CallbackDispatcher
import share.ShareType
import U.b1_2

suspend fun PointerInputScope.ResultSaveCoroutine(
    imageSaved: Boolean,
    imageCallback: ImageCallback,
    activityLauncher: ShareType,
    onColorChanged: Function0<*>,
    layerState: MutableState<*>,
    scrollState: b1_2,
    context: Context,
    imageName: String
) {
    // When imageSaved is false the function returns at once and no taps are detected.
    // detectTapGestures suspends until cancelled, so the true branch keeps listening for the life
    // of the pointer input block.
    if (imageSaved) {
        detectTapGestures(
            onTap = CallbackDispatcher(
                imageCallback,
                activityLauncher,
                onColorChanged,
                layerState,
                scrollState,
                context,
                imageName
            )
        )
    }
}
