package com.prinovio.loki.domain.core.model

/**
 * The language a character speaks in chats and episodes.
 */
enum class CharacterLocale {
    English,
    Korean,
    Japanese,
}
