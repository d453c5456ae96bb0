package app.chat.preferences

import app.network.ApiResponses
import campaign.CampaignApis
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.gacha.model.GachaCampaign as Campaign
import com.prinovio.loki.domain.gacha.model.GachaCampaignCollection as CampaignCollection
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaProbability
import com.prinovio.loki.domain.gacha.model.GachaMileage as Mileage
import com.prinovio.loki.domain.gacha.repository.GachaCampaignRepository

class GachaCampaignRepositoryImpl(
    val apiProvider : CampaignApis) : GachaCampaignRepository {

    override suspend fun loadCampaigns(): Mileage {
        // Mileages come from meApi rather than campaignApi; the cast throws ClassCastException if
        // the provider holds a different type.
        return ApiResponses.unwrap((apiProvider.meApi as MeApi).getMileages()).toDomain()
    }

    override suspend fun observeCampaigns(): List<GachaProbability> {
        // Each element is converted on its own, so an empty response yields an empty list.
        val probability = ApiResponses.unwrap((apiProvider.campaignApi as CampaignApi).getCampaignItemsProbability())
        return probability.map {
            it.toDomain()
        }
    }

    override suspend fun saveCampaign(): Campaign {
        val campaign = ApiResponses.unwrap((apiProvider.campaignApi as CampaignApi).getCampaign())
        return campaign.toDomain()
    }

    override suspend fun observeCampaign(): List<MisaTraOption> {
        val drawOptions = ApiResponses.unwrap((apiProvider.campaignApi as CampaignApi).getCampaignDrawOption())
        return drawOptions.map {
            it.toDomain()
        }
    }

    override suspend fun observeBanners(): List<Gacha> {
        val gachas = ApiResponses.unwrap((apiProvider.campaignApi as CampaignApi).getCampaignItems())
        return gachas.map {
            it.toDomain()
        }
    }

    override suspend fun refreshCampaigns(): CampaignCollection {
        val collection = ApiResponses.unwrap((apiProvider.campaignApi as CampaignApi).getCampaignCollection())
        return collection.toDomain()
    }

}
