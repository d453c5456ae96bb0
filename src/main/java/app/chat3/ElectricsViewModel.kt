/*
 * Keeps a character's energy history for its screen: a paging loader keyed by the saved-state
 * character id fills the history list, ElectricHistoryFetch runs once at creation and
 * ElectricHistoryMerge appends later pages.
 */
package app.chat3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.paging2.PagingLoader
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.monetize.usecase.ElectricsUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ElectricsViewModel(
    savedStateHandle: SavedStateHandle,
    electricsUseCase: ElectricsUseCaseImpl,
) : ScreenViewModel() {
    val history = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Shares the same list with the screen, keeping collection going for five seconds after the
     * last subscriber leaves.
     */
    val historyFlow = history
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            emptyList(),
        )

    private val characterId: String = savedStateHandle["characterIdArg"] ?: ""
    val electricHistoryLoader = PagingLoader(characterId, electricsUseCase, 0)

    init {
        viewModelScope.launch {
            ElectricHistoryFetch(this@ElectricsViewModel).run()
        }
    }

    /** Appends the next history page, if there is one; the list's end calls it. */
    suspend fun loadElectrics() {
        ElectricHistoryMerge(this).run()
    }

}
