package state

/** A sign-up step (app.signup2.Page), under the name that app.player.ComposeLambda2Tagged's form restart reads. */
typealias SignUpState = app.signup2.Page
