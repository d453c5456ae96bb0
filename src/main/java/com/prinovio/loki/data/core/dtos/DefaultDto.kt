package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.core.Completion
import app.network.connectivity.DomainConvertible

data class DefaultDto(
    val code: Int,
    val type: ResponseType = ResponseType.SUCCESS,
    val message: String? = null,
    val title: String? = null
) : DomainConvertible<Completion> {

    /**
     * Only NOT_ALLOWED yields false, so a response without a type counts as SUCCESS. title is not
     * carried over.
     */
    override val transform: () -> Completion
        get() = {
            Completion(
                success = type != ResponseType.NOT_ALLOWED,
                message = message,
                code = code
            )
        }

    override fun toDomain(): Completion = transform()

    enum class ResponseType {
        // Wire names differ in case: lowercase "success" but uppercase "NOT_ALLOWED".
        @SerializedName("success")
        SUCCESS,

        @SerializedName("NOT_ALLOWED")
        NOT_ALLOWED
    }
}
