/*
 * Navigation continuation that points at a recommended character, compared by characterId alone.
 */
package app.ui2

import app.navigation.CreateChatRoomContinuation

class MoveToRecommendedCharacter(
    val characterId: String,
) : CreateChatRoomContinuation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveToRecommendedCharacter) return false

        if (this.characterId != other.characterId) return false

        return true
    }

    /**
     * The hash is just characterId's hash, which matches equals because equals compares only that
     * field.
     */
    override fun hashCode(): Int {
        var result = characterId.hashCode()
        return result
    }

    override fun toString(): String = "MoveToRecommendedCharacter(" +
        "characterId=$characterId" +
        ")"
}
