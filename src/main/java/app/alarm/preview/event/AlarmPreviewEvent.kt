package app.alarm.preview.event

import com.prinovio.loki.domain.contents.model.TtsProduct

/** What the alarm preview screen tells its view model (app.home.PermissionStateCollector handles them). */
sealed interface AlarmPreviewEvent

/** The alarm is done. */
data object DoneClicked : AlarmPreviewEvent

/** The overlay permission is asked for in the system settings. */
data object OverlayPermissionRequested : AlarmPreviewEvent

/** The preview is asked for. */
data object PreviewClicked : AlarmPreviewEvent

/** Back. */
data object BackClicked : AlarmPreviewEvent

/** The chosen clips are reset. */
data object ResetClicked : AlarmPreviewEvent

/** [ttsProduct] is chosen as the alarm's clip. */
data class TtsProductChanged(val ttsProduct: TtsProduct) : AlarmPreviewEvent
