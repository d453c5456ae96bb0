package app.home

import alarm.preview.AlarmPreviewScreenState
import alarm.tts.CharacterStyleUpdater
import app.container.StateUpdate
import app.intent.IntentScope
import app.live2d.isAssetMissing
import app.live2d.resolveLive2DPath as toLive2DPath
import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * 캐릭터 기본 스타일을 조회합니다.
 * 에셋이 없으면 먼저 내려받고, 경로가 있을 때만 상태에 반영합니다.
 */
internal suspend fun AlarmTtsViewModel.loadCharacterStyle(
    characterId: String,
    collector: IntentScope
) {
    val result = characters.getCharacterDefaultStyle(characterId)
    // On failure there is no download and no state update.
    if (!result.isSuccess()) {
        return
    }
    val style = (result as ServiceResult.Success).data as CharacterDefaultStyle
    val live2DInfo = style.live2DAsset
    // The path names where the model lies once downloaded, so it holds before and after the download.
    val filePath = live2DInfo.toLive2DPath(androidContext = getApplication())
    if (live2DInfo.isAssetMissing(androidContext = getApplication())) {
        val trackingId = live2DInfo.asset.id
        assetsUseCase.downloadAsset(live2DInfo.asset)
    }
    // The path is never null here, so the downloaded style is applied.
    if (filePath != null) {
        val updater = CharacterStyleUpdater(style, live2DInfo, filePath)
        collector.reduce { updater(StateUpdate(state)) as AlarmPreviewScreenState }
    }
}
