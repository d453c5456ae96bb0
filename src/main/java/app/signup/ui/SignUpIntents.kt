package app.signup.ui

import app.home4.HomeViewModel
import app.home4.onBaseIntent as sendSignUpIntent

/** A sign-up intent, by the name that the tutorial's dialogue hands on (the view model's onBaseIntent). */
internal fun HomeViewModel.onBaseIntent(action: Any?) = sendSignUpIntent(action)
