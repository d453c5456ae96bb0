package feed

/** The post screen's view model (app.posts.viewmodel.ReportScreen): the post feed's. */
typealias FeedViewModel = app.content.PostFeedViewModel
