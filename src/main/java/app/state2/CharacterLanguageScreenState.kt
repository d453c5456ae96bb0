package app.state2

import cf.b_2
import com.prinovio.loki.domain.core.model.CharacterLocale
import df.h_2

/**
 * Starts with h_2.b as the locale list and no locale selected.
 */
data class CharacterLanguageScreenState(
    val localeList: b_2<CharacterLocale> = h_2.b,
    val selectedLocale: CharacterLocale? = null
)
