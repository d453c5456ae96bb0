package app.gacha.draw2

import com.prinovio.loki.domain.gacha.model.MisaTraOption

/**
 * The draw option a confirmation card asks about, and whether the draw repeats the last one.
 */
data class DrawOption(
    val option: MisaTraOption,
    val isRepeated: Boolean,
)
