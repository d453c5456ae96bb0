package app.popup

/**
 * Something the user did on a character's inventory screen, handled by the inventory's action
 * handler (save, pop-ups, and the [InventoryEvent]s).
 */
interface GachaInventoryAction
