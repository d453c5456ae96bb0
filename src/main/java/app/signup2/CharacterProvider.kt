package app.signup2

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

/**
 * A sign-up step that has the tutorial character who guides the user.
 */
interface CharacterProvider {
    val character: SignUpTutorialsCharacter
}
