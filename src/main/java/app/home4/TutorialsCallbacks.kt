package app.home4

import androidx.lifecycle.ViewModel
import app.event.ProfileImagePresetState
import app.signup2.NotSelected
import app.signup2.ProfileImageSelection
import com.prinovio.loki.domain.core.onSuccess
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/**
 * ViewModel of the profile image step of sign-up: the preset images to pick from and the image
 * the user picked ([state], NotSelected until a preset is picked).
 */
class TutorialsCallbacks(
    private val meUseCase: MeUseCaseImpl,
) : ViewModel() {

    val state = MutableStateFlow<ProfileImageSelection>(NotSelected)

    val profileImageSelection: StateFlow<ProfileImageSelection> = state.asStateFlow()

    /**
     * The preset profile images, loaded once per collection. A failed request emits nothing, so
     * the grid stays at its initial empty list.
     */
    val presets: Flow<List<ProfileImagePresetState>> = flow {
        meUseCase.getProfileImages().onSuccess { profiles ->
            emit(profiles.map { ProfileImagePresetState(it.id, it.thumbnailUrl) })
        }
    }
}
