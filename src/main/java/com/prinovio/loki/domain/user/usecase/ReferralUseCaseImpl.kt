/*
 * Exposes the referral repository's invitation-code fetch and invite-code check, each run inside
 * safeCall with the injected error handler, so callers get a ServiceResult instead of the raw
 * repository value.
 */
package com.prinovio.loki.domain.user.usecase

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.model.InvitationCodeInfo
import com.prinovio.loki.domain.user.repository.ReferralRepository

class ReferralUseCaseImpl (
    private val referralRepository: ReferralRepository,
    private val errorHandler: ErrorHandler
): ReferralUseCase {
    override suspend fun getMyInvitationCode(): ServiceResult<InvitationCodeInfo> = safeCall(errorHandler) {
        referralRepository.fetchInvitationCode()
    }

    /**
     * The wrapped value is a nullable Coin, so a successful check may still carry no coin.
     */
    override suspend fun verifyInviteCode(inviteCode: String): ServiceResult<Coin?> = safeCall(errorHandler) {
        referralRepository.checkInviteCode(inviteCode)
    }

}
