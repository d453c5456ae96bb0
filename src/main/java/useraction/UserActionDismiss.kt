package useraction

/** A dialog is dismissed. */
object UserActionDismiss : ViewEvent()
