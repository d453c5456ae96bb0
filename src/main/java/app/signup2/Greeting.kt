/*
 * Greeting step that holds only the tutorial character.
 */
package app.signup2

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

data class Greeting(
    override val character: SignUpTutorialsCharacter
) : CharacterProvider, GreetingStep
