/*
 * Marks one clip as selected: it saves the selection on the view model's scope, updates that clip
 * in the screen's product list, queues RefreshTts and posts TtsSelected.
 */
package alarm.tts2

import alarm.AlarmScreenState as AlarmPreviewScreenState
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect
import sideeffect.TtsSelected

class SelectTtsProduct(val viewModel: AlarmTtsViewModel, val ttsProduct: TtsProduct) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmPreviewScreenState, AlarmTtsSideEffect>) {
        val ttsProduct = ttsProduct.copy(isSelected = true)
        // Launched without waiting, so the reduce, refresh and side effect below do not wait for
        // the save to finish.
        viewModel.viewModelScope.launch {
            SaveSelectedTts(viewModel, ttsProduct)(this)
        }
        collector.reduce {
            // Only the clip with a matching id is replaced; other clips keep their own isSelected
            // flags.
            state.copy(
                purchaseProducts = state.purchaseProducts.map { product ->
                    if (product.id == ttsProduct.id) ttsProduct.copy(isSelected = true)
                    else product
                }
            )
        }
        viewModel.intent {
            RefreshTts(viewModel)(this)
        }
        collector.postSideEffect(TtsSelected)
    }
}
