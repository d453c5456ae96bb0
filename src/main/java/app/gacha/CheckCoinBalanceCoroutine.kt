/*
 * Fetches the user's coins and, on success, opens the draw dialog flagged with whether the balance
 * covers the current draw option's price; a failed fetch changes nothing.
 */
package app.gacha

import app.gacha.dialog.MisaTraDialogState
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

suspend fun MisaTraViewModel.checkCoinBalance() {
        val result = meUseCase.getMyCoins()
        if (result.isSuccess()) {
            val coin = result.data
            val option = drawOption
            val canAfford = coin.amount >= option.price
            uiState2.update {
                it.copy(misaTraDialogState = MisaTraDialogState(canAfford, option))
            }
        }
    }
