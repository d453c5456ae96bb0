package app.eventbus

/**
 * The app's buses of changes that concern more than one screen: a character's inventory style
 * was saved (its id), the favourite character was set.
 */
object EventBus {
    private val inventoryChanged = app.bus.EventBus<String>(0)
    private val favoriteChanged = app.bus.EventBus<Boolean>(0)

    fun inventoryChanged(): app.bus.EventBus<String> = inventoryChanged

    fun favoriteChanged(): app.bus.EventBus<Boolean> = favoriteChanged
}
