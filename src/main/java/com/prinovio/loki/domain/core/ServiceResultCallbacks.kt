package com.prinovio.loki.domain.core

/**
 * Runs [action] with the data when this is a success; returns this result unchanged for chaining.
 */
inline fun <T> ServiceResult<T>.onSuccess(action: (T) -> Unit): ServiceResult<T> {
    if (this is ServiceResult.Success) action(data)
    return this
}

/**
 * Runs [action] with the failure when this is a failure; returns this result unchanged for
 * chaining.
 */
inline fun <T> ServiceResult<T>.onFailure(action: (ServiceResult.Failure) -> Unit): ServiceResult<T> {
    if (this is ServiceResult.Failure) action(this)
    return this
}
