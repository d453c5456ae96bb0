/*
 * Holds a speaker's id and name as plain data, with no domain conversion.
 */
package com.prinovio.loki.data.core.dtos

data class SpeakerDto(
    val id: String,
    val name: String,
)
