package app.alarm.ui2

/**
 * An entry of a character's menu, in the order the menu handler switches on: open the
 * character's inventory, its chat room, its episodes, or its alarm.
 */
enum class MenuAction {
    INVENTORY_CLICKED,
    CHAT_CLICKED,
    EPISODE_CLICKED,
    ALARM_CLICKED,
}
