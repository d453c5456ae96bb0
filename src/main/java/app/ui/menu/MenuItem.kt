package app.ui.menu

/** One item of a dropdown menu: the [key] that a tap reports and the [label] shown. */
data class MenuItem(val key: MenuItemKey, val label: String)
