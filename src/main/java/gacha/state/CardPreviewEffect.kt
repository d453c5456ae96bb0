/*
 * A preview phase with a nullable tenCardPath; it cannot be skipped, but it allows a redraw.
 */
package gacha.state

import com.prinovio.loki.domain.gacha.model.Gacha

internal data class CardPreviewEffect(
    val tenCardPath: String?,
    val gachaList: List<Gacha>
) : MisaTraPhase {
    override val isSkippable = false
    override val isRedrawable = true
}
