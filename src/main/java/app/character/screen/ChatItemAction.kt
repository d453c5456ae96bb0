package app.character.screen

import base.ScrolledToTop

/** A tap on a row of the chat list: its avatar, its follow button, the row itself, or its remove button. */
sealed interface ChatItemAction

data object ProfileClick : ChatItemAction

data object FollowClick : ChatItemAction

data object ChatClick : ChatItemAction

data object RemoveClick : ChatItemAction

/** The list's scroll to its top is done: the event goes out on the view model's event bus. */
fun HomeViewModel.handleEvent(event: ScrolledToTop) = sendEvent(event)
