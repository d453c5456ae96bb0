package useraction

/**
 * A user action on the chat screen that its view model handles.
 */
abstract class ViewEvent : app.view.ViewEvent
