/*
 * Downloads the style's Live2D asset when ComposeUtils reports it missing; a null style or asset
 * returns without work.
 */
package app.chat3

import app.ui7.ComposeUtils
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle

suspend fun ChatRoomViewModel.preloadLive2DAsset(style: GachaCharacterStyle?) {
    val live2dAsset = style?.live2dAsset
        ?: return

    if (ComposeUtils.isAssetMissing(live2dAsset, getApplication())) {
        assetsUseCase.downloadAsset(live2dAsset.asset)
    }
}
