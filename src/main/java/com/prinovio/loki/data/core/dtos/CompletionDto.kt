/*
 * Wraps the server's success flag and converts it to the domain Completion.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.core.Completion
import kotlinx.serialization.Serializable
import app.network.connectivity.DomainConvertible

/**
 * With kotlinx.serialization, a response that lacks "success" decodes with the default false
 * rather than failing.
 */
@Serializable
data class CompletionDto(
    val success: Boolean = false
) : DomainConvertible<Completion> {
    override val transform: () -> Completion
        get() = {
            Completion(success = success)
        }

    override fun toDomain(): Completion = transform.invoke()
}
