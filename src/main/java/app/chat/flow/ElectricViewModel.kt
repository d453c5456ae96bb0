package app.chat.flow

import app.avatar.state.ElectricsContentState
import app.avatar.state.ElectricsErrorState
import app.avatar.state.ElectricsIdleState
import app.avatar.state.ElectricsState
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.usecase.ChatRoomElectricUseCaseImpl
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class ElectricViewModel(
    chatUseCaseImpl: ChatUseCaseImpl,
    private val electricUseCase: ChatRoomElectricUseCaseImpl,
    private val meUseCase: MeUseCaseImpl
) {
    /**
     * countState and coinState start at 0 until a refresh writes them.
     */
    @JvmField
    val countState = MutableStateFlow(0)
    val electricState = MutableStateFlow<ElectricsState>(ElectricsIdleState)
    private val coinState = MutableStateFlow(0)
    val settingsFlow = MappedFlow(chatUseCaseImpl.repository.observeEvents(), 0)

    val electricStateFlow: StateFlow<ElectricsState> = electricState.asStateFlow()

    val combinedState = combine(
        countState,
        coinState,
        electricState
    ) { count, coinAmount, electricStateValue ->

    }

    /**
     * Retries until the result is stored over the exact state it was computed from. Each retry
     * fetches again.
     */
    suspend fun refreshElectric() {
        while (true) {
            val oldValue = electricState.value
            val serviceResult = electricUseCase.getElectrics()
            val serviceResult2 = serviceResult

            val newValue: ElectricsState = when (serviceResult2) {
                is ServiceResult.Success<*> -> {
                    val electrics = serviceResult2.data as List<Electric>
                    // keep the current selection while it is still offered
                    val electric = if (electrics.contains(oldValue.getElectric())) {
                        oldValue.getElectric()
                    } else {
                        // With no current selection in the new list, the first item becomes the
                        // selection; an empty list leaves none selected.
                        electrics.firstOrNull()
                    }
                    ElectricsContentState(
                        selectedElectric = electric,
                        electrics = electrics.toImmutableList()
                    )
                }

                is ServiceResult.Failure -> ElectricsErrorState(
                    serviceError = serviceResult2.error
                )

                else -> ElectricsIdleState
            }
            // Fails if electricState changed during the fetch, so a newer value is never
            // overwritten.
            if (electricState.compareAndSet(oldValue, newValue)) return
        }
    }

    /** The room character's energy, by the name the chat room's battery sync gives it: the same flow as countState. */
    @JvmField
    val batteryState: MutableStateFlow<Int> = countState

    /** The chat room's loads of the energy offers and then the user's coins (ChatRoomWaitSuspend). */
    suspend fun loadPersona() = refreshElectric()

    suspend fun loadPersonaDetails() = refreshCoin()

    /** After a purchase: the offers and the coins are read again. */
    suspend fun refresh() {
        refreshElectric()
        refreshCoin()
    }

    suspend fun refreshCoin() {
        val result = meUseCase.getMyCoins()
        val result2 = result
        // On failure the last known coin amount is kept.
        if (result2.isSuccess()) {
            val coin = (result2 as ServiceResult.Success<*>).data as Coin
            coinState.update { coin.value }
        }
    }
}
