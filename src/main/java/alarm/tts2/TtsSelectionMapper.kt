package alarm.tts2

import alarm.preview.AlarmPreviewScreenState
import app.container.StateContext
import com.prinovio.loki.domain.contents.model.TtsProduct

/**
 * The alarm preview's reducer that puts [product] into its state (app.home.emitTtsProduct, with
 * kind 1): the clip picked in the preview's sheet becomes the clip that the preview offers.
 */
class TtsSelectionMapper(private val product: TtsProduct, private val kind: Int) : (StateContext) -> Any? {
    override fun invoke(context: StateContext): Any? =
        (context.state as AlarmPreviewScreenState).copy(purchaseData = product)
}
