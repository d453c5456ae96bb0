/*
 * Character tab screen state: music starts muted, there is no alarm or displayed character, and
 * the character list starts empty.
 */
package feature.character

import com.prinovio.loki.feature.core.preference.AlarmData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class CharacterTabScreenState(
    val musicMuted: Boolean = true,
    val alarmData: AlarmData? = null,
    val characterLists: ImmutableList<CharacterState> = emptyList<CharacterState>().toImmutableList(),
    val displayedCharacter: CharacterState? = null
)
