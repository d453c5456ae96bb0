package app.chat.ui

/**
 * The chat room's merged event dispatchers (app.ui2.CallbackDispatcher, app.profile.ActionDispatcher2,
 * app.profile.ActionDispatcher, app.notification.NotificationActionHandler: R8-merged classes out of
 * the build, each a function of one value) as the type that the chat room's lambdas hold them by.
 */
typealias EventDispatcher = (Any?) -> Any?

/** An [EventDispatcher] that takes its event by name ([payload]), as MessageClickAction calls it. */
interface PayloadDispatcher : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any?
}
