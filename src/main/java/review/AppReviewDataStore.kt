package review

/** The review prompt's preferences store, by the name that the object graph builds it with. */
typealias AppReviewDataStore = ReviewPreferences
