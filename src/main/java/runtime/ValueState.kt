package runtime

/** A composable content's value (app.chat.ui.ContentLambda2 reads and writes it). */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
