package app.signup.action

/** A user action on a sign-up step; the name other code uses for [id.ShareType]. */
typealias SignUpAction = id.ShareType
