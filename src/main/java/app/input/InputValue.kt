package app.input

/** A value typed into an input, as app/ui2/PresetFunctionReference hands it to a [app.editing.ValueReceiver]. */
data class InputValue(val text: String)
