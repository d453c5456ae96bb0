package useraction

/**
 * A switch of the chat screen was turned on.
 */
data object ToggleOn : ViewEvent()
