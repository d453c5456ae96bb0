/*
 * Holds a chat preset as an id and its message text.
 */
package com.prinovio.loki.domain.chat.model

data class ChatPreset(
    val id: String,
    val message: String,
)
