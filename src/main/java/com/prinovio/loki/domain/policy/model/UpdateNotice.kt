/*
 * Describes an update notice with timestamps, texts and an image; only scheme may be null.
 */
package com.prinovio.loki.domain.policy.model

data class UpdateNotice(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val description: String,
    val button: String,
    val scheme: String?,
    val image: String
)
