package app.state2

import app.settings.BlockedCharacter
import kotlinx.collections.immutable.PersistentList

/**
 * The blocked characters loaded so far, in page order; the loading jobs append pages to the
 * persistent list. kind and toString report Content whether or not the list is empty.
 */
data class BlockedCharactersContentState(
    val blockedCharacters: PersistentList<BlockedCharacter>
) : BlockedCharactersState {
    override val kind: String
        get() = "Content"

    override fun toString() = "Content(blockedCharacters=$blockedCharacters)"
}
