package result

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import image.ImageCallback
import share.ShareType

/**
 * A tap on a saved result image (app.alarm2.ResultSaveCoroutine): the image, by [imageName], goes
 * to [imageCallback] and is shared through [activityLauncher], then [onColorChanged] runs. The
 * layer and scroll states are the ones that the image's screen holds.
 */
class CallbackDispatcher(
    private val imageCallback: ImageCallback,
    private val activityLauncher: ShareType,
    private val onColorChanged: Function0<*>,
    val layerState: MutableState<*>,
    val scrollState: State<Any?>,
    private val context: Context,
    private val imageName: String,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        imageCallback.onImage(imageName)
        activityLauncher.share(context, imageName)
        onColorChanged()
    }
}
