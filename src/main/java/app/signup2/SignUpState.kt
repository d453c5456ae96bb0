package app.signup2

/** A sign-up step that has the tutorial character; the name other code uses for [CharacterProvider]. */
typealias SignUpState = CharacterProvider
