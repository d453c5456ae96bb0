package alarm.tts2

import kotlinx.coroutines.flow.MutableStateFlow

/** A read-only flow's source: the MutableStateFlow whose values it shows (AlarmTtsViewModel.stateFlow). */
class StateSource<T>(@JvmField val source: MutableStateFlow<T>)
