/*
 * Dispatches ShowPurchasePopUp or ShowPurchaseProgress depending on whether current coins exceed
 * the product's coin price; the state must be an AlarmScreenState or the cast throws.
 */
package alarm.tts2

import app.container.ActionDispatcher
import app.container.currentState
import app.container.dispatch
import app.live2d.actions.ShowPurchaseProgress
import app.live2d.actions.ShowPurchasePopUp
import com.prinovio.loki.domain.contents.model.TtsProduct
import alarm.AlarmScreenState as CoinState

internal suspend fun ActionDispatcher.PurchaseTtsFlow(product: TtsProduct) {
    val state = currentState() as CoinState
    val coins = state.coins
    // Strict comparison: 100 coins with a 100-coin product dispatches ShowPurchaseProgress.
    if (coins > product.coin) {
        dispatch(ShowPurchasePopUp(product))
    } else {
        dispatch(ShowPurchaseProgress)
    }
}
