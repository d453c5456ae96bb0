package app.ui.content

import app.ui.menu.MenuItemKey

/**
 * The item of the character profile's menu: choosing it reports the character.
 */
data object MenuItemSelect : MenuItemKey
