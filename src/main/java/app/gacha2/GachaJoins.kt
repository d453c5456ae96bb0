package app.gacha2

import app.gacha.update.GachaListUpdater
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.GachaProbability
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl

/*
 * The names the gacha screen's loads give to members that the view model and the domain classes
 * hold under other names.
 */

/** The user's use case of the gacha view model. */
val GachaViewModel.userUseCase: MeUseCaseImpl
    get() = meUseCase

/** The shared list of the campaign's cards. */
val GachaViewModel.listUpdater: GachaListUpdater
    get() = cache

/** The user's coin balance. */
suspend fun MeUseCaseImpl.getCoin(): ServiceResult<Coin> = getMyCoins()

/** The signed-in user. */
suspend fun MeUseCaseImpl.getUser(): ServiceResult<User> = getUserInfo()

/** The cards of the running campaign. */
suspend fun GachaCampaignUseCaseImpl.getItems(): ServiceResult<List<Gacha>> = getCampaignGachaList()

/** The list the gacha screen shows under the draw: the campaign's draw probabilities. */
suspend fun GachaCampaignUseCaseImpl.getList(): ServiceResult<List<GachaProbability>> = getGachaProbabilityList()

/** Replaces the shared list with the loaded cards as a whole. */
fun GachaListUpdater.setGachas(gachas: List<Gacha>) {
    this.gachas = gachas
}

/** The campaign's name, as the analytics events take it. */
val GachaCampaign.name: String
    get() = campaignTitle

/** A notice the user has to see: the updated terms while they are not agreed to; null without one. */
val User.notice: Unit?
    get() = if (termsAgreed) null else Unit

/** The drawn card is one the user already had. */
val Gacha.isDuplicate: Boolean
    get() = alreadyHave

/** The id of the draw, under which the server keeps its result. */
val GachaResult.id: String
    get() = drawId
