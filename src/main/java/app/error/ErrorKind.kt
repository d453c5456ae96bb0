package app.error

/**
 * The kind of a failure that an error screen shows: the network failed, or something else did
 * (ErrorKindMapping maps both).
 */
enum class ErrorKind {
    NETWORK_FAILURE,
    FAILURE,
}
