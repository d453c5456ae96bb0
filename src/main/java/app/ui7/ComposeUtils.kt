package app.ui7

import android.content.Context
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.live2d.isAssetMissing as live2dAssetMissing
import app.live2d.resolveLive2DPath as live2dPath
import com.prinovio.loki.domain.contents.model.Live2DAsset

/**
 * Helpers the screens share.
 */
object ComposeUtils {
    /** Path of the model3 file of [asset] that the Live2D view loads. */
    @JvmStatic
    fun resolveLive2DPath(asset: Live2DAsset, context: Context): String = asset.live2dPath(context)

    /** True while the files of [asset] are not on the device. */
    @JvmStatic
    fun isAssetMissing(asset: Live2DAsset, context: Context): Boolean = asset.live2dAssetMissing(context)

    /** A spinning progress ring in [color] (a packed Color), as its restart lambda (app.chat.ui.ContentLambda) calls it. */
    @JvmStatic
    fun LoadingIndicator(changed: Int, color: Long, composer: Composer, modifier: Modifier?) = U.callComposable(composer) {
        CircularProgressIndicator(modifier ?: Modifier, color = Color(color.toULong()))
    }
}

/** Path of the model3 file of [asset] that the Live2D view loads. */
fun resolveLive2DPath(asset: Live2DAsset, context: Context): String = ComposeUtils.resolveLive2DPath(asset, context)

/** True while the files of [asset] are not on the device. */
fun isAssetMissing(asset: Live2DAsset, context: Context): Boolean = ComposeUtils.isAssetMissing(asset, context)
