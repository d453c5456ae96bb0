package app.callbacks

/**
 * The three buttons of a character profile's button row (app.ui.content.ToggleSection), in their
 * order: follow or unfollow, start a chat, open the inventory.
 */
interface ToggleCallbacks {
    fun onFirst()
    fun onSecond()
    fun onThird()
}
