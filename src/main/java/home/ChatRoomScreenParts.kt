package home

import androidx.compose.ui.graphics.Color
import app.home4.SignUpViewModel
import app.signup2.Page
import app.signup2.ShowMarketingConsentOffer
import app.signup2.SignUpScreenState
import com.prinovio.loki.domain.contents.model.BottomModal
import kotlinx.coroutines.flow.StateFlow
import state.LoadingPage

/** The pager screen's names for the sign-up view model's state (ChatRoomScreenKt.kt). */
val SignUpViewModel.signUpState: StateFlow<SignUpScreenState>
    get() = uiState

/** The page shown: loading until the characters are there, then the sign-up step. */
val SignUpScreenState.page: Page
    get() = if (characters.isEmpty()) LoadingPage else step

/** Each character's background colour (transparent where its text is no colour). */
val SignUpScreenState.backgroundColors: List<Color>
    get() = characters.map { character ->
        runCatching { Color(android.graphics.Color.parseColor(character.signUpTutorialsCharacter.backgroundColor)) }
            .getOrDefault(Color.Transparent)
    }

/** The marketing consent offer that the step shows, if any. */
val SignUpScreenState.bottomModal: BottomModal?
    get() = (step as? ShowMarketingConsentOffer)?.takeIf { it.visible }?.marketingConsentOffer

/**
 * The pager screen's derived values by kind; kind 15: whether the step has a following one (no
 * sign-up step names one).
 */
class ActionInvoker(
    val receiver: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = false
}
