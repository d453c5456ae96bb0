package onboarding

/** The sign-up flow's view model, as the view model factory names it. */
typealias SignUpViewModel = app.home4.SignUpViewModel
