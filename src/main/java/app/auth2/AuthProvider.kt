package app.auth2

/**
 * A sign-in provider that runs through the Firebase OAuth provider flow. The order matters:
 * socialSignIn picks the provider id by ordinal (0 Apple, 1 X).
 */
enum class AuthProvider {
    APPLE,
    X,
}
