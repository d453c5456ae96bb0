package useraction

/**
 * The back button of the chat screen was clicked.
 */
data object BackClick : ViewEvent()
