package app.signup

/** The sign-up's age step (its page, with the age ranges to pick from), under the name that DeferredAction kind 1 reads. */
typealias SignUpState = app.signup2.SetAge
