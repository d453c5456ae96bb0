package app.review

/** The in-app review request shown over the app: the text that asks the user for a review. */
data class ReviewPrompt(val description: String)
