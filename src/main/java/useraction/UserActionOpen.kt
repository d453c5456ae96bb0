package useraction

/** The chat room's sheet or panel is opened. */
object UserActionOpen : ViewEvent()
