package app.editing

import app.input.InputValue

/** What takes an input's changed value (app/ui2/PresetFunctionReference's kinds other than 0). */
fun interface ValueReceiver {
    fun onValueChange(value: InputValue)
}
