package app.chat.event

/** A pointer was released over the chat list (app/ui2/ScrollToLatestCollector reports it). */
data object PointerReleasedEvent
