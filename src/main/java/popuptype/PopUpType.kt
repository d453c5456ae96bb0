package popuptype

/**
 * Which confirmation pop-up the inventory screen shows.
 */
enum class PopUpType {
    SAVE,
    CANCEL,
    RESET,
}
