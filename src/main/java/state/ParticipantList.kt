package state

/**
 * The chat rooms of the character tab: none yet, or the rooms in list order.
 */
sealed interface ParticipantList {
    /** The rows, in list order. */
    val participants: List<ChatRoomEntry>

    /**
     * The list with the follow state of every room of the given character set to [following];
     * other rooms are unchanged.
     */
    fun toggle(characterId: String, following: Boolean): ParticipantList
}

/**
 * No chat room is known.
 */
data object NoParticipants : ParticipantList {
    override val participants: List<ChatRoomEntry> get() = emptyList()

    override fun toggle(characterId: String, following: Boolean): ParticipantList = this
}

/**
 * The chat rooms in list order.
 */
data class Participants(val entries: List<ChatRoomEntry>) : ParticipantList, List<ChatRoomEntry> by entries {
    override val participants: List<ChatRoomEntry> get() = entries

    override fun toggle(characterId: String, following: Boolean): ParticipantList =
        Participants(entries.map { if (it.characterId == characterId) it.copy(isFollowing = following) else it })
}
