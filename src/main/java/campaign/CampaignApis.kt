package campaign

import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.MeApi

/**
 * The APIs that the gacha campaign repositories read: the campaign API, and the me API for the
 * user's mileage.
 */
class CampaignApis(
    val campaignApi: CampaignApi,
    val meApi: MeApi,
)
