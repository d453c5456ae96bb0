package purchase

/*
 * Side effects that the alarm preview's intents send to its screen without changing its state.
 */

/** The first of the alarm preview's two signals (app.home.emitFirstSignal). */
data object FirstSignal

/** The second of the alarm preview's two signals (app.home.emitSecondSignal). */
data object SecondSignal
