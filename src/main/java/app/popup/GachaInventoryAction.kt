package app.popup

/**
 * Something the user did on a character's inventory screen, handled by the inventory's action
 * handler (save, pop-ups, and the [InventoryEvent]s).
 */
interface GachaInventoryAction {

    /** Close the inventory. */
    data object Close : GachaInventoryAction

    /** Put the screen's UI state back to idle. */
    data object ResetUiState : GachaInventoryAction

    /** Load the items of every inventory type, then the presets, assets and the character's style. */
    data object Load : GachaInventoryAction

    /** Drop the unsaved changes and go back to the stored state. */
    data object DiscardChanges : GachaInventoryAction

    /** Enter or leave the preview mode. */
    data object TogglePreview : GachaInventoryAction

    /** Go back: asks first when there are unsaved changes. */
    data object Back : GachaInventoryAction

    /** Ask whether to reset, when there are unsaved changes. */
    data object Reset : GachaInventoryAction
}
