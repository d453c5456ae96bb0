package app.ui.menu

/**
 * Identifies one item of a dropdown menu; a tap on the item reports its key.
 */
interface MenuItemKey
