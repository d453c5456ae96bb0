package useraction

/** The chat room's sheet or panel is closed. */
object UserActionClose : ViewEvent()
