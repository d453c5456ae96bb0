package pairs

import app.network.unwrap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.ModerationApi
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.repository.GachaTransactionRepository
import com.prinovio.loki.domain.policy.repository.ModerationRepository

/**
 * Gson paired with the source it builds request bodies for: the gacha APIs ([PairSource] of the
 * campaign API and the user API) for drawing and mileage purchases, or the moderation API for
 * checking nicknames and usernames.
 */
class GsonPairSource(
    private val gson: Gson,
    private val source: Any,
) : GachaTransactionRepository, ModerationRepository {

    private fun campaignApi(): CampaignApi = (source as PairSource).first as CampaignApi

    private fun body(key: String, value: String): JsonObject {
        val map = LinkedHashMap<String, Any?>()
        map[key] = value
        return gson.toJsonTree(map).asJsonObject
    }

    /** Draws once with the draw option [gachaId]. */
    override suspend fun draw(gachaId: String): GachaResult =
        campaignApi().postCampaignDraw(body("draw_option_id", gachaId)).unwrap().toDomain()

    /** Buys the campaign item [gachaId] with mileage. */
    override suspend fun purchase(gachaId: String): Gacha =
        campaignApi().postMileagePurchase(body("campaign_item_id", gachaId)).unwrap().toDomain()

    override suspend fun moderateNickname(nickname: String): Completion =
        (source as ModerationApi).moderateNickname(body("nickname", nickname)).unwrap().toDomain()

    override suspend fun moderateUsername(username: String): Completion =
        (source as ModerationApi).moderateUsername(body("username", username)).unwrap().toDomain()
}
