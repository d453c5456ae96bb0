package app.event2

/**
 * The provider that the user last chose on the login screen.
 */
enum class LoginProvider {
    GOOGLE,
    APPLE,
    X,
}
