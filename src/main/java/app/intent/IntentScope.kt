package app.intent

import alarm.preview.AlarmPreviewScreenState
import org.orbitmvi.orbit.syntax.Syntax

/**
 * What an intent of the alarm preview screen (app.home.AlarmTtsViewModel) runs with: orbit's
 * syntax over the screen's state; it reduces the state, reads it and posts one-off effects.
 */
typealias IntentScope = Syntax<AlarmPreviewScreenState, Any>
