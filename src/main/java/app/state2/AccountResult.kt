package app.state2

import app.events.Action

/**
 * The outcome of an account action on the logout screen: logged out, or the account deleted.
 */
enum class AccountResult : Action {
    LOGOUT_SUCCESS,
    SIGNOUT_SUCCESS,
}
