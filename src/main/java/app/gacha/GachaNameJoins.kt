package app.gacha

import app.gacha.update.GachaListUpdater
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.domain.user.model.Coin

/*
 * The names the draw screen's code gives to members that the domain classes hold under other
 * names.
 */

/** The cards of the draw. */
val GachaResult.gachas: List<Gacha>
    get() = items

/** How the draw is played back. */
val GachaResult.type: GachaResult.DrawVideoType
    get() = drawVideoType

/** The card was turned into mileage instead of being added to the collection. */
val Gacha.isSkipped: Boolean
    get() = drawResultType == Gacha.DrawResult.MILEAGE

/** Draws with the option of id [drawOptionId] on the server. */
suspend fun GachaTransactionUseCaseImpl.draw(drawOptionId: String): ServiceResult<GachaResult> =
    drawGacha(drawOptionId)

/** Merges the newly drawn cards into the shared list. */
fun GachaListUpdater.store(gachas: List<Gacha>) = updateGachas(gachas)

/** The data of a result that isSuccess() found to be a Success. */
internal val <T> ServiceResult<T>.data: T
    get() = (this as ServiceResult.Success<T>).data

/** The number of gems of the balance. */
val Coin.amount: Int
    get() = value

/** The card's draw animation. */
val Gacha.live2DAsset: com.prinovio.loki.domain.contents.model.Live2DAsset?
    get() = drawL2dAnimation

/**
 * The update that the user has waiting: neither the me endpoint nor the user model carries one,
 * so there is none.
 */
val com.prinovio.loki.domain.user.model.User.pendingUpdate: Any?
    get() = null
