/*
 * A screen view model that takes a chat repository and a preferences DataStore. On creation it
 * wraps a default SocketHealthState and a false flag in state flows tied to viewModelScope.
 */
package app.deeplink

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.chat.repository.ChatRepository
import app.viewmodel.ScreenViewModel
import app.player.SocketHealthState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ChatViewModel(
    val chatRepository: ChatRepository,
    val dataStore: DataStore<Preferences>
) : ScreenViewModel() {

    init {
        // WhileSubscribed(5000) keeps sharing active for 5000 ms after the last subscriber leaves.
        MutableStateFlow(SocketHealthState())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SocketHealthState())
        MutableStateFlow(false)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    }
}
