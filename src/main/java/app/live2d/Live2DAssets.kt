package app.live2d

import android.content.Context
import com.prinovio.loki.domain.contents.model.Live2DAsset

/** The model files' helpers by the name that the gacha's card pager calls them. */
object Live2DAssets {
    /** Path of the model3 file of [asset] ([resolveLive2DPath]). */
    fun resolveLive2DPath(asset: Live2DAsset, context: Context): String = asset.resolveLive2DPath(context)
}
