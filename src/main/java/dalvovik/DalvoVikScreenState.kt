package dalvovik

import com.prinovio.loki.domain.contents.model.PositionSettings
import com.prinovio.loki.feature.core.preference.AlarmData

/**
 * Only isLocked is always set; every other field may be null, and the screen has to handle that.
 */
data class DalvoVikScreenState(
    val isLocked: Boolean,
    val live2dPath: String?,
    val positionSettings: PositionSettings?,
    val characterBackgroundUrl: String?,
    val characterBackgroundPreviewUrl: String?,
    val alarmData: AlarmData?
)
