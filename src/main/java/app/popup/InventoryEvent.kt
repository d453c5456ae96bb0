package app.popup

/**
 * Something the user did in a character's inventory (menu, item or sticker chosen, sticker moved
 * or deleted).
 */
interface InventoryEvent : GachaInventoryAction
