package useraction

/** A dialog is confirmed. */
object UserActionConfirm : ViewEvent()
