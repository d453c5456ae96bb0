package app.ui.saved

/** The saved posts' view model: the post feed's, which holds their screen state (app.content.PostFeedViewModel). */
typealias SavedPostsViewModel = app.content.PostFeedViewModel
