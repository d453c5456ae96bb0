package app.signup.ui

import app.signup2.NamedSignUpState

/** The colour of [NamedSignUpState]'s guiding character, as the server gives it ("#RRGGBB"). */
fun NamedSignUpState.themeColor(): String = character.backgroundColor
