package app.character.ui2

import app.presets.LokiNavigation

/** The account deleted: the graph leaves for the login. */
data object SignOutRoute : LokiNavigation.NavResult

/** Logged out: the graph leaves for the login. */
data object LogoutRoute : LokiNavigation.NavResult
