/*
 * Sign-up action that submits the given code string.
 */
package app.signup2

data class Submit(
        val code: String,
) : SignUpAction
