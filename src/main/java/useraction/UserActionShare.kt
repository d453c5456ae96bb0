package useraction

/** A share is asked for. */
object UserActionShare : ViewEvent()
