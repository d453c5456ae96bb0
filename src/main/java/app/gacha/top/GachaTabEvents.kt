package app.gacha.top

import misatra.MisaTraEvent

/*
 * The gacha tab's requests to the home screen, by the names the home tab graph gives them.
 */

/** Open the multi-draw result of a draw. */
typealias ToMisaTra = misatra.ToMisaTra

/** Finish the activity. */
data object GachaFinish : MisaTraEvent

/** Show the result screen. */
data object GachaShowResult : MisaTraEvent

/** Open the gacha history. */
data object GachaOpenHistory : MisaTraEvent

/** Open the gacha collection. */
data object GachaOpenCollection : MisaTraEvent

/** Open the gem store. */
data object GachaOpenStore : MisaTraEvent
