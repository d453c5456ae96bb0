package eventbus

import eventtype.FollowEventType

/**
 * A follow change ([status]) of the character with the given [id].
 */
data class FollowEvent(val status: FollowEventType, val id: String)
