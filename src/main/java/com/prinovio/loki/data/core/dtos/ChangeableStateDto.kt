package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.ChangeableState
import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName as JsonName

data class ChangeableStateDto(
    val code: Int,
    val type: ResponseType = ResponseType.SUCCESS,
    val message: String? = null,
    val title: String? = null,
) : DomainConvertible<ChangeableState>{
    enum class ResponseType {
        @JsonName("success") SUCCESS,
        @JsonName("alert") ALERT
    }

    /**
     * Only ALERT counts as unchanged, so a response without a type counts as SUCCESS. A null
     * message becomes an empty string.
     */
    override val transform: () -> ChangeableState
        get() = {
            ChangeableState(
                success = type != ResponseType.ALERT,
                message = message ?: ""
            )
        }

    override fun toDomain(): ChangeableState {
        return transform()
    }
}
