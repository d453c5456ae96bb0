package U0

/** Compose's TextFieldValue under its short name. */
typealias y_2 = androidx.compose.ui.text.input.TextFieldValue
