package app.signup2

/**
 * The step in which the user types a nickname.
 */
interface SetNicknameState : NamedSignUpState
