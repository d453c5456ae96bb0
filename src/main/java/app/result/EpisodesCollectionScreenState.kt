/*
 * Episode collection screen state: untyped episode and character lists plus filter sheet and
 * character filter settings, empty or off by default.
 */
package app.result

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class EpisodesCollectionScreenState(
    val episodes: ImmutableList<Any> = persistentListOf(),
    val characters: ImmutableList<Any> = persistentListOf(),
    val filterBottomSheetVisible: Boolean = false,
    val filterByCharacterId: String? = null,
    val isFilterEnabled: Boolean = false
)
