package app.popback

/** A screen's request to go up out of it. */
data object PopBackResult
