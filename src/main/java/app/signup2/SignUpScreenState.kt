/*
 * Screen state pairing the sign-up characters with the current step Page and an action state that
 * defaults to LikeEvent.
 */
package app.signup2

import app.events.ActionState
import app.events.LikeEvent
import app.signup.character.SignUpCharacter
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class SignUpScreenState(
        val characters: ImmutableList<SignUpCharacter>,
        val step: Page,
        val actionState: ActionState = LikeEvent,
) {

    /**
     * Computed at construction from each sortKey in list order, so copy with new characters
     * recomputes it.
     */
    val characterIds = characters.map { it.sortKey }
    companion object {
        // Substitutes the "<nickname>" placeholder in each message text.
        fun applyNickname(
                nickname: String,
                messages: List<SignUpTutorialsCharacter.Message>): List<SignUpTutorialsCharacter.Message> {
            // Replaces every occurrence, e.g. "Hi <nickname>!" with "neo" gives "Hi neo!"; other
            // message fields stay unchanged.
            return messages.map { it.copy(text = it.text.replace("<nickname>", nickname)) }
        }

        /**
         * Starting value with no characters and InitialPage as the step.
         */
        val DEFAULT: SignUpScreenState = SignUpScreenState(
            characters = persistentListOf(),
                step = InitialPage
        )
    }
}
