package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.policy.model.UpdateNotice
import app.network.connectivity.DomainConvertible

data class UpdateGuideDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val description: String,
    val button: String,
    val scheme: String?,
    val image: String,
) : DomainConvertible<UpdateNotice> {
    /**
     * Calls the getter, then runs the lambda at once, so each call returns a new UpdateNotice
     * built from the current field values.
     */
    override fun toDomain(): UpdateNotice = transform.invoke()

    // A new mapping lambda is built on every access; nothing is cached.
    override val transform: () -> UpdateNotice
        get() = {
            UpdateNotice(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                description = description,
                button = button,
                scheme = scheme,
                image = image,
            )
        }
}
