package app.home4

/** The sign-up flow's view model under the name that the step functions of this package use. */
typealias HomeViewModel = SignUpViewModel
