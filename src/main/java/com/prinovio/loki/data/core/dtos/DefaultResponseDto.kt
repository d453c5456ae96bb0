/*
 * Carries a server response status parsed from JSON and copies it into the domain DefaultResponse,
 * translating the response type from this DTO's enum to the domain enum.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.core.error.model.DefaultResponse

/**
 * type falls back to ERROR when the constructor is called without it, and message and title may
 * stay null.
 */
data class DefaultResponseDto(
    val code: Int,
    val type: ResponseType = ResponseType.ERROR,
    val message: String? = null,
    val title: String? = null
) : DomainConvertible<DefaultResponse> {
    override val transform: () -> DefaultResponse
        get() = {
            DefaultResponse(
                code = code,
                type = when (type) {
                    // The when covers all four constants with no else branch, so a constant added
                    // to ResponseType stops compilation until it gets a domain counterpart.
                    ResponseType.TOAST -> DefaultResponse.ResponseType.TOAST
                    ResponseType.ALERT -> DefaultResponse.ResponseType.ALERT
                    ResponseType.ERROR -> DefaultResponse.ResponseType.ERROR
                    ResponseType.SUCCESS -> DefaultResponse.ResponseType.SUCCESS
                },
                message = message,
                title = title
            )
        }

    /**
     * Gson matches the lowercase JSON values to these constants.
     */
    enum class ResponseType {
        @SerializedName("toast") TOAST,
        @SerializedName("alert") ALERT,
        @SerializedName("error") ERROR,
        @SerializedName("success") SUCCESS
    }
}
