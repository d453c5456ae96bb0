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
) {
    companion object {
        /**
         * copy() for the Java callers (alarm/tts): a set bit of mask keeps the field of state, a clear
         * bit takes the argument. Bit 0 is isLocked, which is always kept; bits 1-5 are the arguments.
         */
        @JvmStatic
        fun copy(
            state: DalvoVikScreenState,
            live2dPath: String?,
            positionSettings: PositionSettings?,
            characterBackgroundUrl: String?,
            characterBackgroundPreviewUrl: String?,
            alarmData: AlarmData?,
            mask: Int,
        ): DalvoVikScreenState = state.copy(
            live2dPath = if (mask and 2 != 0) state.live2dPath else live2dPath,
            positionSettings = if (mask and 4 != 0) state.positionSettings else positionSettings,
            characterBackgroundUrl = if (mask and 8 != 0) state.characterBackgroundUrl else characterBackgroundUrl,
            characterBackgroundPreviewUrl =
                if (mask and 16 != 0) state.characterBackgroundPreviewUrl else characterBackgroundPreviewUrl,
            alarmData = if (mask and 32 != 0) state.alarmData else alarmData,
        )
    }
}
