package app.state2

import kotlinx.collections.immutable.ImmutableList as d_2

/**
 * kind and toString report Content whether or not the list is empty.
 */
data class BlockedCharactersContentState(
    val blockedCharacters: d_2<Character>
) : BlockedCharactersState {
    override val kind: String
        get() = "Content"

    override fun toString() = "Content(blockedCharacters=$blockedCharacters)"
}
