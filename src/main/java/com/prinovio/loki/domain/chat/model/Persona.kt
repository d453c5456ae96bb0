package com.prinovio.loki.domain.chat.model

/**
 * How the user presents themself to characters in chats.
 */
data class Persona(
    val nickname: String,
    val age: String,
    val pronoun: PronounGender,
    val role: String,
    val interest: String,
) {
    enum class PronounGender {
        MALE,
        FEMALE,
        NON_BINARY,
    }
}
