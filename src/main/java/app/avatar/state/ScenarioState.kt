package app.avatar.state

import com.prinovio.loki.domain.chat.model.ChatPreset
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe an inactive scenario whose presets are not hidden.
 */
data class ScenarioState(
  val activated: Boolean = false,
  val hidePresets: Boolean = false,
  val presets: ImmutableList<ChatPreset> = persistentListOf(),
)
{
    /**
     * For Java callers (ChatRoomCollector): [activated] with the other fields at their defaults;
     * [defaults] is the mask of the fields left to their defaults.
     */
    constructor(activated: Boolean, defaults: Int) : this(activated)
}
