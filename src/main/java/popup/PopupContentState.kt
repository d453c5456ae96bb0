package popup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of a screen's popup content: the popup that the user last answered, so that a popup
 * tapped twice is answered once.
 */
class PopupContentState {
    var answered: Any? by mutableStateOf(null)
        private set

    /** Runs [answer] for [popup] unless it was answered already. */
    fun answerOnce(popup: Any, answer: () -> Unit) {
        if (answered !== popup) {
            answered = popup
            answer()
        }
    }
}
