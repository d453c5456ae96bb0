package profile

import app.signup.character.SignUpCharacter

/** The pager's current character as its profile. */
class CharacterProfile(val character: SignUpCharacter) {
    fun isEnabled(): Boolean = character.live2dPath != null
}

fun characterProfileOf(character: SignUpCharacter) = CharacterProfile(character)
