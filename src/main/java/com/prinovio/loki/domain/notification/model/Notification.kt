/*
 * Immutable notification record with an optional thumbnail; equality and copy cover all seven
 * fields.
 */
package com.prinovio.loki.domain.notification.model

data class Notification(
    val id: String,
    val thumbnailUrl: String?,
    val title: String,
    val contents: String,
    val createdAt: Long,
    val scheme: String,
    val read: Boolean
)
