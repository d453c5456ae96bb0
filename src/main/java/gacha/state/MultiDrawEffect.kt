/*
 * Unlike the preview and result phases, this one is both skippable and redrawable.
 */
package gacha.state

import com.prinovio.loki.domain.gacha.model.Gacha

internal data class MultiDrawEffect(
    val gachaList: List<Gacha>,
) : MisaTraPhase {
    override val isSkippable = true
    override val isRedrawable = true
}
