package app.events2

/**
 * A UI event of the gacha home screen, handled by its view model as a ViewIntent.
 */
interface UiEvent : ViewIntent
