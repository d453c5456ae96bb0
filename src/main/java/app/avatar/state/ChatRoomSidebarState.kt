/*
 * Holds the sidebar's view mode, unread episode flag, battery level and portrait and discharge
 * flags.
 */
package app.avatar.state

data class ChatRoomSidebarState(
    val viewMode: ViewMode,
    val hasUnreadEpisodes: Boolean,
    val battery: Int,
    val disablePortrait: Boolean,
    val discharged: Boolean,
)
