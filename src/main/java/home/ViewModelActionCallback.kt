/*
 * Maps a fixed integer action to one HomeViewModel operation when invoked, so the same class
 * serves as many different no-argument callbacks.
 */
package home

import androidx.lifecycle.viewModelScope
import app.events.LikeEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.signup2.NoPage
import app.home4.BottomModalLoader
import app.home4.CharacterListLoader
import app.home4.DailyRewardLoader
import app.home4.HomeViewModel

/** action 값에 따라 뷰모델 동작을 실행하는 콜백 */
class ViewModelActionCallback(
    val viewModel: HomeViewModel,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        // Unknown codes fall through to navigateBack, the same as action 1.
        when (action) {
            0 -> {
                viewModel.viewModelScope.launch {
                    CharacterListLoader(viewModel)
                }
            }

            1 -> viewModel.navigateBack()
            2 -> viewModel.setState(LikeEvent)
            // Actions 3 to 6 first set loading, then act; 4 to 6 go on in a coroutine on the view
            // model scope.
            3 -> {
                viewModel.setLoading()
                viewModel.showSignUpTutorials()
            }

            4 -> {
                viewModel.setLoading()
                viewModel.viewModelScope.launch {
                    DailyRewardLoader(this, viewModel)
                }
            }

            5, 6 -> {
                viewModel.setLoading()
                viewModel.viewModelScope.launch {
                    BottomModalLoader(this, viewModel)
                }
            }

            // Resets the step to NoPage through StateFlow.update, which retries the copy until its
            // compare-and-set succeeds.
            7 -> {
                with(viewModel.uiState) {
                    update { item ->
                        item.copy(step = NoPage)
                    }
                }
            }

            else -> viewModel.navigateBack()
        }
    }

}
