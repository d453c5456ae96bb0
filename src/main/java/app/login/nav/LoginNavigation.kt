package app.login.nav

/** The user is logged in: the login screen hands over to the home screen. */
data object NavigateHome

/** The user has no account yet: the login screen hands over to sign-up. */
data object NavigateOnboarding

/**
 * Whether a login request is running ([loading]) and whether back navigation is allowed
 * ([backEnabled]): the login screen reports each change to its host.
 */
data class LoginBusy(val loading: Boolean, val backEnabled: Boolean)
