package com.prinovio.loki.domain.core

import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * 일반 [Flow]를 도메인 계약인 [ServiceResult] 스트림으로 변환한다.
 *
 * 시작 시 로딩 상태를 내보내고, 값이 도착하면 성공 상태로 매핑하며 예외가 발생하면
 * [ErrorHandler]를 통해 도메인 에러로 변환한다.
 *
 * @param handler 예외를 [ServiceError]로 변환할 핸들러
 * @return [ServiceResult]를 방출하는 Flow
 */
fun <T> Flow<T>.asResult(
    handler: ErrorHandler,
): Flow<ServiceResult<T>> = this
    .map { ServiceResult.Success(it) as ServiceResult<T> }
    .onStart { emit(ServiceResult.Loading) }
    .catch { throwable -> emit(ServiceResult.Failure(handler.toServiceError(throwable))) }
