package com.prinovio.loki.domain.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/*
 * The call forms of the ServiceResult checks: many callers write result.isSuccess() and
 * result.dataOrNull() as functions; they give the same answers as the properties.
 */

/**
 * True for a Success, false for Loading and Failure. The contract lets a caller read result.data
 * after `if (result.isSuccess())` without a cast.
 */
@OptIn(ExperimentalContracts::class)
fun <T> ServiceResult<T>.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is ServiceResult.Success<T>) }
    return this is ServiceResult.Success
}

/** The data of a Success; null for Loading and Failure. */
fun <T> ServiceResult<T>.dataOrNull(): T? = (this as? ServiceResult.Success<T>)?.data
