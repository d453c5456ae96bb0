package app.signup2

import action.ActionState
import app.events.LikeEvent
import color.Color2
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import emptylist.EmptyList
import sticker.StickerSlot

data class SignUpScreenState(
        val characters: StickerSlot,
        val step: Page,
        val actionState: ActionState = LikeEvent,
) {

    /**
     * Derived per instance and left out of equals. Calling copy() with new characters recomputes
     * it.
     */
    val characterIds = characters.map { Color2(it.sortKey) }
    companion object {
        // Substitutes the "<nickname>" placeholder in each message text.
        fun applyNickname(
                nickname: String,
                messages: List<SignUpTutorialsCharacter.Message>): List<SignUpTutorialsCharacter.Message> {
            // Replaces every occurrence of the placeholder.
            return messages.map { it.copy(text = it.text.replace("<nickname>", nickname)) }
        }

        /**
         * Starts with EmptyList and InitialPage, and actionState takes its LikeEvent default.
         */
        val DEFAULT: SignUpScreenState = SignUpScreenState(
            characters = EmptyList,
                step = InitialPage
        )
    }
}
