package app.home4

import androidx.lifecycle.viewModelScope
import app.signup.action.CharacterChosen
import app.signup.action.MessageEntered
import app.signup.action.NameEntered
import app.signup.action.StepConfirmed
import app.signup.action.TutorialFinished
import app.signup2.Complete
import app.signup2.ConfirmAge
import app.signup2.ConfirmingNickname
import app.signup2.GenderSelection
import app.signup2.Greeting
import app.signup2.SayProfileImageInstructions
import app.signup2.SetAge
import app.signup2.SetNicknameStep
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The sign-up tutorial's actions, which the character's messages send once they have been said
 * (the signup.ui waits), as app.profile.ActionDispatcher's sign-up branch runs them: each moves
 * the step it belongs to on to the next one, and any other step is kept. The greeting goes to
 * the age (with the policy's age ranges), the age confirmation to the nickname, the nickname
 * confirmation to the profile image, the profile image's confirmation to the gender (with English
 * as the character language); the tutorial's end runs that last move as a job.
 */
fun SignUpViewModel.onBaseIntent(action: Any?) {
    when (action) {
        CharacterChosen -> uiState.update { state ->
            val greeting = state.step as? Greeting ?: return@update state
            state.withStep(SetAge(greeting.character, ageRanges = enumsValue?.ages.orEmpty().map { it.ordinal }))
        }

        NameEntered -> uiState.update { state ->
            val confirmAge = state.step as? ConfirmAge ?: return@update state
            state.withStep(SetNicknameStep(confirmAge.character, confirmAge.nickname, confirmAge.age, confirmAge.ageRanges))
        }

        MessageEntered -> uiState.update { state ->
            val complete = state.step as? Complete ?: return@update state
            state.withStep(
                GenderSelection(complete.character, complete.nickname, null, complete.age, complete.profileImageSelection, CharacterLocale.English),
            )
        }

        StepConfirmed -> uiState.update { state ->
            val confirming = state.step as? ConfirmingNickname ?: return@update state
            state.withStep(SayProfileImageInstructions(confirming.character, confirming.nickname, confirming.age))
        }

        TutorialFinished -> viewModelScope.launch { onBaseIntent(MessageEntered) }
    }
}
