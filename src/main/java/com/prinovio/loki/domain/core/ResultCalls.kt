package com.prinovio.loki.domain.core

/*
 * The call forms of the ServiceResult checks: many callers write result.isSuccess() and
 * result.dataOrNull() as functions; they give the same answers as the properties.
 */

/** True for a Success, false for Loading and Failure. */
fun ServiceResult<*>.isSuccess(): Boolean = this is ServiceResult.Success

/** The data of a Success; null for Loading and Failure. */
fun <T> ServiceResult<T>.dataOrNull(): T? = (this as? ServiceResult.Success<T>)?.data
