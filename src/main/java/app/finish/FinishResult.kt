package app.finish

/** A screen's request to close it. */
data object FinishResult
