package app.state2

/** The logout screen's account outcome ([AccountResult]), by the name the profile edit's lambdas give it. */
typealias AuthState = AccountResult
