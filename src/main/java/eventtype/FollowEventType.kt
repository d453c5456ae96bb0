package eventtype

/**
 * A change of a follow of a character that the server accepted.
 */
enum class FollowEventType {
    FOLLOWED,
    UNFOLLOWED,
}
