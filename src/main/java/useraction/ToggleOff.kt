package useraction

/**
 * A switch of the chat screen was turned off.
 */
data object ToggleOff : ViewEvent()
