package state

import com.prinovio.loki.domain.policy.model.Banner
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the character tab: the user's chat rooms, the chat list banner and the recommended
 * characters.
 */
data class HomeState(
    val participants: ParticipantList = NoParticipants,
    val banner: Banner? = null,
    val characters: PersistentList<CharacterItem> = persistentListOf(),
)
