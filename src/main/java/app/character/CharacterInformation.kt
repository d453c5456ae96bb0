package app.character

import app.signup.character.SignUpCharacter

/** The sign-up's characters, as the character card pages through them by index. */
typealias CharacterInformation = List<SignUpCharacter>
