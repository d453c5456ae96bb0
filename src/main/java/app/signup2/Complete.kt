/*
 * Sign-up action carrying one completed code string as its only data.
 */
package app.signup2

data class CodeComplete(
        val code: String,
) : SignUpAction
