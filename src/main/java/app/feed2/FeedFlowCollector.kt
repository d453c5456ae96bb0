package app.feed2

import app.chat.ChatRoomsContinuation

/**
 * Returns Nothing because collecting these events never completes normally. It ends only by
 * cancellation or an exception.
 */
suspend fun FeedViewModel.collectFeedFlow(): Nothing {
    billingService.events
        .collect(ChatRoomsContinuation(this, 16))
}
