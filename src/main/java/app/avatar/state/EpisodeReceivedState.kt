package app.avatar.state

/**
 * The unread flag and the dialog state travel together; dialogState is never null.
 */
data class EpisodeReceivedState(
    val hasUnreadEpisodes: Boolean,
    val dialogState: DialogState,
)
{
    companion object {
        /** A chat's voice play states, by the names the room's chats-to-items mapper gives them. */
        val PLAYABLE = AvatarState.PLAYABLE
        val NOT_PLAYABLE = AvatarState.NOT_PLAYABLE
    }
}
