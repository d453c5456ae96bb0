package position

import com.prinovio.loki.domain.contents.model.PositionSettings

/** Where a sign-up character stands, as feature.gacha.ui.GachaUiUtils.resolveCharacterPosition picks it. */
sealed interface CharacterPosition

/** A Live2D model at [path], placed by [settings], with its [emotions]. */
data class PositionedCharacter(
    val path: String,
    val settings: PositionSettings,
    val emotions: List<String>,
) : CharacterPosition

/** A fixed place, by its [index]. */
data class IdPosition(val index: Int) : CharacterPosition

/** No place known. */
data object NoPosition : CharacterPosition

/**
 * The fixed places by character id. The first commit names the table but nothing in it tells its
 * entries, so it is empty: characters without a Live2D path get [NoPosition].
 */
val positionIndexByCharacterId: Map<String, Int> = emptyMap()
