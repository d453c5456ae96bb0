package com.prinovio.loki.domain.core.model

/**
 * The language a character speaks in chats and episodes; code is the server's name for it.
 */
enum class CharacterLocale(val code: String) {
    English("en"),
    Korean("ko"),
    Japanese("jp"),
}
