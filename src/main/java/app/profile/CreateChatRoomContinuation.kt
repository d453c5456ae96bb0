package app.profile

/**
 * The one-argument callback that the profile's shared lambdas (ProfileTabAction, SwitchableTask)
 * hand their events to.
 */
interface CreateChatRoomContinuation : (Any?) -> Unit
