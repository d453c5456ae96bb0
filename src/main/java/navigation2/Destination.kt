package navigation2

/**
 * The home screen's tabs, each with the route of its start screen in the home NavHost.
 */
enum class Destination(val route: String) {
    CHARACTER("character_tab_top_route"),
    FEED("feed_top_route"),
    CHAT("chats_top_route"),
    GACHA("gacha_top_route"),
    PROFILE("profile_top_route"),
}
