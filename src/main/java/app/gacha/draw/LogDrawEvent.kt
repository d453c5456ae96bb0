/*
 * A gacha intent asking that a draw result event be logged.
 */
package app.gacha.draw

import app.gacha.events.ResultState

data class LogDrawEvent(val event: ResultState) : GachaIntent
