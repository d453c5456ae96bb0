/*
 * Holds an id string paired with a thumbnail URL string.
 */
package com.prinovio.loki.domain.user.model

data class DefaultProfile (
    val id: String,
    val thumbnailUrl: String
)
