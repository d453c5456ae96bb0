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
     * Only SUCCESS counts as changed, and a response without a type defaults to SUCCESS. A null
     * message becomes an empty string.
     */
    override val transform: () -> ChangeableState
        get() = {
            ChangeableState(
                success = type == ResponseType.SUCCESS,
                message = message ?: ""
            )
        }

    override fun toDomain(): ChangeableState {
        return transform()
    }
}
