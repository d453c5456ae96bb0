package com.prinovio.loki.domain.core

/**
 * 작업 완료 시 결과를 나타내는 공통 모델입니다.
 *
 * @property success 작업 결과 (true = 성공, false = 실패)
 * @property message 처리 메시지 (예: "Login failed", "Request completed")
 * @property code 상태 코드
 */
data class Completion(
    val success: Boolean = false,
    val message: String? = null,
    val code: Int? = null,
)
