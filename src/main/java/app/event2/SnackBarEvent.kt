/*
 * Holds a message and an optional action label that defaults to null.
 */
package app.event2

data class SnackBarEvent(
    val message: String,
    val actionLabel: String? = null
)
