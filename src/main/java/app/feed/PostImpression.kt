package app.feed

/** A post's impression: its ViewPost event (StateAction's kind 1), sent when it runs. */
fun PostImpression(item: PostItemUiState): StateAction = StateAction(item, 1)
