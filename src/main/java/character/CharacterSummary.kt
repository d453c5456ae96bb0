package character

import com.prinovio.loki.data.core.dtos.CharacterDto

/**
 * Sums a chat room's character up in one line of text.
 */
object CharacterSummary {

    /**
     * The character's name followed by its introduction, e.g. "Mina: A barista who loves rain".
     */
    fun summarize(character: CharacterDto): String =
        "${character.name}: ${character.introduction}"
}
