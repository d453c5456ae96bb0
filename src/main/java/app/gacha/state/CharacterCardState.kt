package app.gacha.state

import com.prinovio.loki.domain.gacha.model.Gacha
import gacha.state.MisaTraPhase

/**
 * A draw phase that shows one drawn [character] card as its Live2D animation; a tap moves on.
 */
data class CharacterCardState(
    val character: Gacha,
) : MisaTraPhase {
    override val isSkippable = true
    override val isRedrawable = false
}
