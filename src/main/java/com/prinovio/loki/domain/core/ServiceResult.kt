package com.prinovio.loki.domain.core

import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * UseCase가 반환하는 결과를 정의합니다.
 *
 * - Success: 데이터를 포함합니다.
 * - Failure: [ServiceError]를 포함합니다.
 */
sealed interface ServiceResult<out T> {
    data class Success<T>(val data: T) : ServiceResult<T>
    
    /**
     * 비동기 요청 진행 중 상태입니다.
     */
    data object Loading : ServiceResult<Nothing>
    
    /**
     * 실패 상태입니다.
     */
    data class Failure(val error: ServiceError) : ServiceResult<Nothing>
}

val ServiceResult<*>.isSuccess get() = this is ServiceResult.Success
/**
 * Null both for Loading/Failure and for a Success whose data is itself null; use isSuccess to tell
 * them apart.
 */
val ServiceResult<*>.dataOrNull get() = (this as? ServiceResult.Success)?.data
