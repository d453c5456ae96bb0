package app.actions

/** The sign-up screen's action dispatcher (SignUpLambda kind 16), under the name its panels take it by. */
typealias ActionHandler = app.loader.SignUpLambda
