/*
 * Receives each TtsAutoPlayClosed event and launches a TtsAutoPlayClosedLambda for it in the view
 * model scope. This lets emit return at once, and the launched work follows the view model's
 * lifetime rather than the collector's.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.chat3.ChatRoomViewModel
import app.chat3.TtsAutoPlayClosedLambda
import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class TtsAutoPlayClosedCollector(
    val viewModel: ChatRoomViewModel,
) : FlowCollector<ChatEvent.TtsAutoPlayClosed> {
    override suspend fun emit(value: ChatEvent.TtsAutoPlayClosed) {
        viewModel.viewModelScope.launch(block = TtsAutoPlayClosedLambda(viewModel, value, null) as suspend CoroutineScope.() -> Unit)
    }
}
