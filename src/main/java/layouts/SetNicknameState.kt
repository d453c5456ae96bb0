package layouts

/**
 * The value that alarm.tts2.ComposableFactory's Empty and Default lambdas create, each in its own
 * replace group; it holds nothing.
 */
class SetNicknameState
