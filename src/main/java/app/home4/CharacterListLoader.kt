/*
 * Loads the tutorial characters, makes sure each one's default Live2D style is on the device, and
 * publishes them as a new sign-up state at the initial page. The action state is set to Loading
 * first and to LikeEvent once the list is published. A Failure result is passed to setFailure
 * instead.
 */
package app.home4

import app.events.LikeEvent
import app.events.Loading
import app.live2d.isAssetMissing
import app.live2d.resolveLive2DPath
import app.signup.character.SignUpCharacter
import app.signup2.InitialPage
import app.signup2.SignUpScreenState
import app.util.asPersistentListOrSelf
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun CharacterListLoader(viewModel: HomeViewModel) {
viewModel.setState(Loading)
val result = viewModel.charactersUseCase.getSignUpTutorialsCharacters()
if (!result.isSuccess) {
} else {
val data = (result as ServiceResult.Success).data
val characters = data.map { character ->
val style = character.characterDefaultStyle
val asset = style
// Download the default style first when it is not available locally
if (asset.isAssetMissing(viewModel.application)) {
viewModel.assetsUseCase.downloadAsset(asset.asset)
}
val path = asset.resolveLive2DPath(viewModel.application)
SignUpCharacter(style, path, character)
}.asPersistentListOrSelf()
// Replaces the whole UI state, so any earlier step or selection is discarded.
viewModel.uiState.value = SignUpScreenState(
characters = characters,
step = InitialPage,
)
viewModel.setState(LikeEvent)
}
if (result is ServiceResult.Failure) {
viewModel.setFailure(result)
}
}
