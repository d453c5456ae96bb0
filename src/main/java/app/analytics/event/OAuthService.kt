package app.analytics.event

/**
 * The sign-in service of a sign-up; [value] is sent as "service" by SignUpOAuthEvent.
 */
enum class OAuthService(@JvmField val value: String) {
    Google("google"),
    Apple("apple"),
    X("x"),
}
