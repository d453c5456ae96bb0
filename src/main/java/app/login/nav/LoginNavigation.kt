package app.login.nav

/** The user is logged in: the login screen hands over to the home screen. */
data object NavigateHome

/** The user has no account yet: the login screen hands over to sign-up. */
data object NavigateOnboarding
