package app.feed2

/**
 * Shows the voice guide the first time a post's voice is played: SetFlagCoroutine sets the view
 * model's flag (WaitUntilFalseCoroutine clears it when the guide is closed).
 */
internal fun ServiceLoadCoroutine(viewModel: FeedViewModel) {
    SetFlagCoroutine(viewModel, null).invokeSuspend(Unit)
}
