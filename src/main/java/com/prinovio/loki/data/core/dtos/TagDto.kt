/*
 * Holds one tag as read from the network, with every field optional and defaulting to null.
 */
package com.prinovio.loki.data.core.dtos

data class TagDto(
    val id: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val name: String? = null,
    val taggingsCount: String? = null,
    val character: CharacterDto? = null,
)
