package repositories

import app.network.unwrap
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.data.core.network.DefaultProfileImagesApi
import com.prinovio.loki.data.core.network.InviteCodesApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.monetize.model.AdsType
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.model.InvitationCodeInfo
import com.prinovio.loki.domain.user.repository.ReferralRepository
import repository.AdRepository

/**
 * A repository made of three parts; which constructor built it decides its role:
 * the rewarded-ad repository (error handler, Gson, [AdMobApi]), the referral repository
 * ([InviteCodesApi], the user's own source, Gson) or that source of the user's own data
 * ([MeApi], [DefaultProfileImagesApi], Gson).
 */
class ThreePartRepository private constructor(
    private val errorHandler: ErrorHandler?,
    private val adMobApi: AdMobApi?,
    private val inviteCodesApi: InviteCodesApi?,
    private val me: ThreePartRepository?,
    private val meApi: MeApi?,
    private val profileImagesApi: DefaultProfileImagesApi?,
    private val gson: Gson,
) : AdRepository, ReferralRepository {

    constructor(errorHandler: ErrorHandler, gson: Gson, adMobApi: AdMobApi) :
        this(errorHandler, adMobApi, null, null, null, null, gson)

    constructor(inviteCodesApi: InviteCodesApi, me: ThreePartRepository, gson: Gson) :
        this(null, null, inviteCodesApi, me, null, null, gson)

    constructor(meApi: MeApi, profileImagesApi: DefaultProfileImagesApi, gson: Gson) :
        this(null, null, null, null, meApi, profileImagesApi, gson)

    // The kind and custom data of the last reward asked for; complete() reports on that one.
    private var rewardType: AdsType = AdsType.ELECTRIC
    private var customData: String? = null

    private fun AdsType.serverName(): String = name.lowercase()

    /** Asks whether an ad of [type] may be watched now; the answer's message is the time left. */
    override suspend fun requestReward(type: AdsType, customData: String?): ServiceResult<Completion> =
        try {
            rewardType = type
            this.customData = customData
            val dto = requireNotNull(adMobApi).postAdMobWatchable(type.serverName()).unwrap()
            ServiceResult.Success(dto.toDomain())
        } catch (t: Throwable) {
            ServiceResult.Failure(requireNotNull(errorHandler).toServiceError(t))
        }

    /** Reports that the ad asked for by the last [requestReward] was watched to the end. */
    override suspend fun complete(): ServiceResult<Completion> =
        try {
            val map = LinkedHashMap<String, Any?>()
            map["type"] = rewardType.serverName()
            map["custom_data"] = customData
            val body = gson.toJsonTree(map).asJsonObject
            val api = requireNotNull(adMobApi)
            if (rewardType == AdsType.USER_DAILY_REWARD) {
                api.postAdMobSsvCompleteDailyReward(body).unwrap()
            } else {
                api.postAdMobSsvCompleteElectric(body).unwrap()
            }
            ServiceResult.Success(Completion(success = true))
        } catch (t: Throwable) {
            ServiceResult.Failure(requireNotNull(errorHandler).toServiceError(t))
        }

    /** The user's own invitation code, read through the user's own source. */
    override suspend fun fetchInvitationCode(): InvitationCodeInfo =
        requireNotNull(requireNotNull(me).meApi).getInvitationCode().unwrap().toDomain()

    /** Sends a friend's invitation code; the answer carries the coins it earned. */
    override suspend fun checkInviteCode(inviteCode: String): Coin? {
        val body = JsonObject()
        body.addProperty("code", inviteCode)
        return requireNotNull(inviteCodesApi).postInviteCodes(body).unwrap().toDomain()
    }
}
