package app.events2

/**
 * An intent the gacha home screen sends to its view model.
 */
interface ViewIntent
