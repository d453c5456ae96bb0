/*
 * Exposes gacha campaign data as ServiceResult values instead of exceptions. Each suspend method
 * makes one repository call and wraps its return value unchanged in ServiceResult.Success. Any
 * Throwable from that call is caught by runCatching and converted to ServiceResult.Failure through
 * errorHandler.toServiceError. The class keeps no state between calls.
 */
package com.prinovio.loki.domain.gacha.usecase

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.GachaCampaignCollection
import com.prinovio.loki.domain.gacha.model.GachaMileage
import com.prinovio.loki.domain.gacha.model.GachaProbability
import com.prinovio.loki.domain.gacha.model.MisaTraOption as GachaRollOption
import com.prinovio.loki.domain.gacha.repository.GachaCampaignRepository

/**
 * Both dependencies come through the constructor, and errorHandler is used only on the failure
 * path.
 */
class GachaCampaignUseCaseImpl(
    private val repository: GachaCampaignRepository,
    private val errorHandler: ErrorHandler,
) : GachaCampaignUseCase {
    /**
     * The repository value must already be a GachaCampaign, because no mapping or validation
     * happens here.
     */
    override suspend fun getCampaign(): ServiceResult<GachaCampaign> = runCatching {
        repository.saveCampaign()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )

    override suspend fun getCampaignCollection(): ServiceResult<GachaCampaignCollection> = runCatching {
        repository.refreshCampaigns()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )

    override suspend fun getCampaignGachaList(): ServiceResult<List<Gacha>> = runCatching {
        repository.observeBanners()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )

    /**
     * The list holds MisaTraOption values, which this file calls GachaRollOption through the
     * import alias.
     */
    override suspend fun getDrawOptions(): ServiceResult<List<GachaRollOption>> = runCatching {
        repository.observeCampaign()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )

    override suspend fun getGachaProbabilityList(): ServiceResult<List<GachaProbability>> = runCatching {
        repository.observeCampaigns()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )

    /**
     * A failure from loadCampaigns becomes a Failure value and is not rethrown here.
     */
    override suspend fun getMileages(): ServiceResult<GachaMileage> = runCatching {
        repository.loadCampaigns()
    }.fold(
        onSuccess = { ServiceResult.Success(it) },
        onFailure = { ServiceResult.Failure(errorHandler.toServiceError(it)) },
    )
}
