package app.settings

/**
 * The groups of the settings screen, in the order they are shown; DEV_MENU holds the developer
 * rows.
 */
enum class GroupType {
    PREFERENCES,
    ABOUT,
    HELP,
    DEV_MENU,
}
