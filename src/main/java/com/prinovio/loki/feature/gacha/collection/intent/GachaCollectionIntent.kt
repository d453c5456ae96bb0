package com.prinovio.loki.feature.gacha.collection.intent

/**
 * Something the user did on the gacha collection screen, handled by its view model.
 */
sealed interface GachaCollectionIntent {

    /** Load the collection, its cards and the mileage. */
    data object Load : GachaCollectionIntent

    /** Open the dialog again after an error. */
    data object Retry : GachaCollectionIntent

    /** The cards were shown once; show the cached ones at the next load. */
    data object Refresh : GachaCollectionIntent

    /** Leave the screen. */
    data object Cancel : GachaCollectionIntent

    /** Close the dialog. */
    data object Dismiss : GachaCollectionIntent
}

/** A tap that starts work: the screen shows it loading. */
data object TapIntent : GachaCollectionIntent

/** The work of a tap is done: the screen rests again. */
data object SubmitIntent : GachaCollectionIntent
