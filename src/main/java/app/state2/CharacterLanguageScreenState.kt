/*
 * Holds the CharacterLocale choices in an ImmutableList, imported as b_2 and empty by default,
 * plus a selected locale that defaults to null.
 */
package app.state2

import kotlinx.collections.immutable.ImmutableList as b_2
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.collections.immutable.persistentListOf

data class CharacterLanguageScreenState(
    val localeList: b_2<CharacterLocale> = persistentListOf(),
    val selectedLocale: CharacterLocale? = null
)
