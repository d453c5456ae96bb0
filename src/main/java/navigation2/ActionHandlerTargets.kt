package navigation2

/**
 * A one-argument handler that [ActionHandler] captures and calls: the screens' dispatchers
 * (app.profile.ActionDispatcher, ActionDispatcher2, app.loader.SignUpLambda,
 * app.onboarding.nav.InviteNavResultHandler, the membership screen's action handler) are all of
 * this shape.
 */
typealias CapturedHandler = (Any?) -> Any?
