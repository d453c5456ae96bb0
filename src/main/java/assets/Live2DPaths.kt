package assets

import android.content.Context
import app.live2d.resolveLive2DPath
import com.prinovio.loki.domain.contents.model.Live2DAsset

/** Where a Live2D model lies on the device, for Java callers (app.live2d's Live2DAsset.resolveLive2DPath). */
object Live2DPaths {
    @JvmStatic
    fun resolveLive2DPath(asset: Live2DAsset, context: Context): String? = asset.resolveLive2DPath(context)
}
