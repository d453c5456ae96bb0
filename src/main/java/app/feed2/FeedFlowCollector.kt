package app.feed2


/**
 * Returns Nothing because collecting these events never completes normally. It ends only by
 * cancellation or an exception.
 */
suspend fun FeedViewModel.collectFeedFlow(): Nothing {
    // A purchase can change what the feed offers (promotions of memberships and coins), so the
    // feed is loaded again after each one.
    billingService.getPurchaseUpdates()
        .collect { loadFeed() }
}
