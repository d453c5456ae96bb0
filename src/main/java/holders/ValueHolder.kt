package holders

/**
 * Holds the application context for the object graph (the context module). Callers read it as
 * [value], [context] or [source].
 */
class ValueHolder(@JvmField val value: Any?) {

    /** The held context. */
    val context: Any?
        get() = value

    /** The held context. */
    val source: Any?
        get() = value
}
