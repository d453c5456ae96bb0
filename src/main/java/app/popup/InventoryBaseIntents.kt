package app.popup

/** Load the inventory: its items, tabs, the character and the style it wears. */
typealias LoadInventory = GachaInventoryAction.Load

/** Leave the editing with its unsaved changes (asks first). */
data object ExitSelectionMode

/** Close the inventory's bottom sheet. */
data object HideBottomSheet

/** Close the inventory's pop-up. */
data object HidePopUp
