package app.analytics.event

/**
 * Screen on which a character was unfollowed; [value] is sent as "from".
 */
enum class AiProfileSource(val value: String) {
    CHARACTER_PROFILE("character_profile"),
    CHAT_ROOM_LIST("chatroom_list"),
    FOLLOW_LIST("follow_list"),
    POST("post"),
}
