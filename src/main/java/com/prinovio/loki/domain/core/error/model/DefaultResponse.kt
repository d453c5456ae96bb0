package com.prinovio.loki.domain.core.error.model

/**
 * The server's plain answer: a code, how to show it, and an optional message and title.
 */
data class DefaultResponse(
    val code: Int,
    val type: ResponseType,
    val message: String?,
    val title: String?,
) {
    enum class ResponseType {
        TOAST,
        ALERT,
        ERROR,
        SUCCESS,
        HTTP,
    }
}
