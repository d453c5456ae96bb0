package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import app.ui.navigation.NavigationEvent
import dalvovik.DalvoVikScreenState
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Runs a compiled intent block of alarm.tts (a SuspendLambda taking the intent's Syntax, such
 * as ResetTtsArrivedAction or SendCharacterNameAction) as an intent of the view model.
 */
@Suppress("UNCHECKED_CAST")
fun AlarmTtsViewModel.intent(registerIdling: Boolean, block: Function2<*, *, *>): Job =
    intent(registerIdling, block as suspend Syntax<DalvoVikScreenState, NavigationEvent>.() -> Unit)
