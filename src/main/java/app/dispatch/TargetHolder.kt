package app.dispatch

/** A holder of one target object, as the handlers that read its target name it. */
typealias TargetHolder = CallbackAdapter
