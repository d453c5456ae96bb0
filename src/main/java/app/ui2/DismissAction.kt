package app.ui2

/** What runs after a sheet is hidden (TtsPlayerCoroutine). */
typealias DismissAction = () -> Unit
